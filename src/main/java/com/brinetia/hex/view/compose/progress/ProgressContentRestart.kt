package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ProgressContentRestart(
    index: Int,
    startSize: Float,
    endSize: Float,
    userScrolling: Boolean,
    modifier: Modifier = Modifier,
): Unit = progressStickerBannerEntry(index, startSize, endSize, userScrolling, modifier)
