/*
 * Reports the current rounded offset through a callback each time it is invoked with layout
 * coordinates. The reported value comes only from the two states, not from the coordinates.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

private class ProgressOffsetListener(
    private val onOffsetChanged: (IntOffset) -> Unit,
    private val xOffset: MutableState<Float>,
    private val yOffset: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // A new IntOffset is built on each call from the states' values at that moment; for
        // example, (40.6, 9.2) is reported as (41, 9).
        onOffsetChanged(
            IntOffset(
                x = xOffset.readState().roundToInt(),
                y = yOffset.readState().roundToInt()
            )
        )
    }
}
