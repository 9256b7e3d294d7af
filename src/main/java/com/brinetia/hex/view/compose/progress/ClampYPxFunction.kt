/*
 * Clamps a vertical pixel value into a range given in Dp, converting both bounds with the stored
 * density on every call.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class ClampYPxFunction(
    private val density: Density,
    private val minBound: Dp,
    private val maxBound: Dp
) : (Float) -> Float {

    override fun invoke(yPx: Float): Float {
        val minPx = with(density) { minBound.toPx() }
        val maxPx = with(density) { maxBound.toPx() }
        // coerceIn throws if minBound converts to more pixels than maxBound.
        return yPx.coerceIn(minPx, maxPx)
    }
}
