/*
 * Turns two float position states into an integer offset, rounding each one to the nearest int.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

private class ProgressOffsetCalculator(
    private val xOffset: MutableState<Float>,
    private val yOffset: MutableState<Float>
) : (Density) -> IntOffset {
    /**
     * Both states are read at call time, so the offset reflects their latest values; for example,
     * 12.5 rounds to 13 and 12.4 to 12.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset(
            x = xOffset.readState().roundToInt(),
            y = yOffset.readState().roundToInt()
        )
}
