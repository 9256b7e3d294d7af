package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Clamps a pixel value between two Dp bounds converted to pixels.
 */
private class ClampPxFunction(
    private val density: Density,
    private val lastX: Dp,
    private val remainedPeopleToLevelUp: Dp
) : (Float) -> Float {

    override fun invoke(startXPx: Float): Float {
        val minPx = with(density) { lastX.toPx() }
        val maxPx = with(density) { remainedPeopleToLevelUp.toPx() }
        return startXPx.coerceIn(minPx, maxPx)
    }
}
