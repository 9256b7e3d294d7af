/*
 * Composable that forwards a progress value and a width fraction unchanged to
 * progressStickerBarEntry.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable

@Composable
internal fun FloatPairContentRestart(
    progress: Float,
    widthFraction: Float,
): Unit = progressStickerBarEntry(progress, widthFraction)
