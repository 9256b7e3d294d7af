package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class ClampPxFunction2(
    private val density: Density,
    private val lastX: Dp,
    private val remainedPeopleToLevelUp: Dp
) : (Float) -> Float {

    override fun invoke(yPx: Float): Float {
        val minPx = with(density) { lastX.toPx() }
        val maxPx = with(density) { remainedPeopleToLevelUp.toPx() }
        return yPx.coerceIn(minPx, maxPx)
    }
}
