/*
 * Handles one drag step by adding the delta to each axis's stored offset, passing the sum through
 * that axis's current position calculation, and storing the result. The stored offsets stay
 * unrounded floats, so fractional movement accumulates across steps.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// applies the drag on both axes through the position calculations and reports the rounded offset
internal class DragOffsetUpdater(
    private val onOffsetChanged: (IntOffset) -> Unit,
    private val xPositionCalculation: State<(Float) -> Float>,
    private val xOffset: MutableState<Float>,
    private val yPositionCalculation: State<(Float) -> Float>,
    private val yOffset: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change marks it as used for other pointer handlers.
        change.consume()
        // The calculation is read from State on every step, so a replaced function takes effect on
        // the next drag event.
        val xCalculation = xPositionCalculation.value
        xOffset.value =
            xCalculation.invoke(
                xOffset.value + dragAmount.x
            )
        val yCalculation = yPositionCalculation.value
        yOffset.value =
            yCalculation.invoke(
                yOffset.value + dragAmount.y
            )

        // Only the reported value is rounded; a stored 12.6 stays 12.6 but is reported as 13.
        val xPosition = xOffset.value.roundToInt()
        val yPosition = yOffset.value.roundToInt()
        onOffsetChanged.invoke(
            IntOffset(
                xPosition,
                yPosition
            )
        )
    }
}
