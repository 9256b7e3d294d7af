/*
 * Composable wrapper that passes its margins, bounds and callbacks straight to
 * handleScreenSizeChangesEntry, adding no state or logic of its own.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
internal fun ProgressBar(
    xMargin: Dp,
    yMargin: Dp,
    maxWidth: Dp,
    maxHeight: Dp,
    setIsSwipingState: () -> Float,
    setNotSwipingState: () -> Float,
    handleScreenSize: (Float, Float) -> Unit
) {
    // Every parameter is forwarded by name with the same value, so its meaning is set entirely by
    // the callee.
    handleScreenSizeChangesEntry(
        xMargin = xMargin,
        yMargin = yMargin,
        maxWidth = maxWidth,
        maxHeight = maxHeight,
        setIsSwipingState = setIsSwipingState,
        setNotSwipingState = setNotSwipingState,
        handleScreenSize = handleScreenSize
    )
}
