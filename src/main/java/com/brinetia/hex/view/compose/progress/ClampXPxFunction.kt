package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Clamps a pixel value between two Dp bounds converted to pixels.
 */
private class ClampXPxFunction(
    private val density: Density,
    private val minBound: Dp,
    private val maxBound: Dp
) : (Float) -> Float {

    override fun invoke(startXPx: Float): Float {
        val minPx = with(density) { minBound.toPx() }
        val mastartXPx = with(density) { maxBound.toPx() }
        return startXPx.coerceIn(minPx, mastartXPx)
    }
}
