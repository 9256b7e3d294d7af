/*
 * Computes a layout's width-to-height ratio from its coordinates and stores it in the aspect ratio
 * state.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

private class SizeChangedCallback(
    private val aspectRatioState: MutableState<Double>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // For example, 1080 by 1920 gives 0.5625; a zero height gives Infinity, or NaN if the
        // width is also zero.
        setAspectRatio(
            aspectRatioState,
            coordinates.size.width.toDouble() / coordinates.size.height
        )
    }
}
