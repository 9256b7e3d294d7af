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
    offsetX: Dp,
    offsetY: Dp,
    spaceHexWidth: Float,
    spaceHexHeight: Float,
    setSpace: (Float, Float) -> Unit,
    meterPlaceholderWidth: () -> Float,
    meterPlaceholderHeight: () -> Float,
    lastScreenSizeWidth: MutableState<Float>,
    lastScreenSizeHeight: MutableState<Float>
) {
    val newOffsetXPx = with(density) { offsetX.toPx() }
    val newOffsetYPx = with(density) { offsetY.toPx() }
    val hasPreviousScreenSize = lastScreenSizeWidth.value > 0f && lastScreenSizeHeight.value > 0f

    if (hasPreviousScreenSize) {
        val widthRatio = spaceHexWidth / lastScreenSizeWidth.value
        val heightRatio = spaceHexHeight / lastScreenSizeHeight.value
        setSpace(widthRatio * newOffsetXPx, heightRatio * newOffsetYPx)
    } else {
        setSpace(meterPlaceholderWidth(), meterPlaceholderHeight())
    }

    lastScreenSizeWidth.value = newOffsetXPx
    lastScreenSizeHeight.value = newOffsetYPx
}
