package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable

@Composable
internal fun FloatPairContentRestart(
    startSize: Float,
    endSize: Float,
): Unit = progressStickerBarEntry(startSize, endSize)
