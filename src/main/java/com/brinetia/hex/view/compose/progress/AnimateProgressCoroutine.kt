/*
 * Keeps an offset at the same fraction of the screen across size changes. It reads the previous
 * size from two shared states and writes the new size back, so each call compares against the size
 * stored by the call before it.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Rescales the position to the new size when a previous size is known, otherwise uses the
 * placeholders, then stores the new size.
 */
internal suspend fun AnimateProgressCoroutine(
    density: Density,
    screenWidth: Dp,
    screenHeight: Dp,
    offsetX: Float,
    offsetY: Float,
    setOffset: (Float, Float) -> Unit,
    initialX: () -> Float,
    initialY: () -> Float,
    lastScreenSizeWidth: MutableState<Float>,
    lastScreenSizeHeight: MutableState<Float>
) {
    val screenWidthPx = with(density) { screenWidth.toPx() }
    val screenHeightPx = with(density) { screenHeight.toPx() }
    // Both stored sizes must be positive. A zero or negative value in either one falls to the
    // placeholders, which also avoids dividing by zero below.
    val hasPreviousScreenSize = lastScreenSizeWidth.value > 0f && lastScreenSizeHeight.value > 0f

    if (hasPreviousScreenSize) {
        // For example, an offset of 300 on an old width of 600 gives 0.5, so a new width of 1000
        // px places it at 500.
        val widthRatio = offsetX / lastScreenSizeWidth.value
        val heightRatio = offsetY / lastScreenSizeHeight.value
        setOffset(widthRatio * screenWidthPx, heightRatio * screenHeightPx)
    } else {
        setOffset(initialX(), initialY())
    }

    // This must stay after setOffset, so that the rescale above uses the previous size rather than
    // the new one.
    lastScreenSizeWidth.value = screenWidthPx
    lastScreenSizeHeight.value = screenHeightPx
}
