/*
 * Gives a horizontal-only offset, rounding the stored pixel value to the nearest integer and
 * ignoring density.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class RoundedOffsetLambda(
    private val offsetPx: Float
): (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        return IntOffset(offsetPx.roundToInt(), 0)
    }
}
