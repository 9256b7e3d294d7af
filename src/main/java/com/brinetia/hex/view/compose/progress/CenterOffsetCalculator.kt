package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Scales the pair's first value by the first margin in pixels and subtracts half of the second.
 */
internal class CenterOffsetCalculator(
    private val density: Density,
    private val xMargin: Dp,
    private val yMargin: Dp,
    private val pair: Pair<Float, Float>
) : () -> Float {

    override fun invoke(): Float {
        // Division binds first, so only the y margin is halved: 0.5 × 200px − 40px / 2 = 80.
        return (pair.first * with(density) { xMargin.toPx() }) -
                with(density) { yMargin.toPx() } / 2
    }
}
