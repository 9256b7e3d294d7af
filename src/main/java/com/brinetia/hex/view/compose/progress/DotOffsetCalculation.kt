/*
 * Returns, on each invoke, the pair's second value times the item spacing in pixels, shifted back
 * by half the dot size.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

//dot offset
internal class DotOffsetCalculation(
    private val density: Density,
    private val itemSpacing: Dp,
    private val position: kotlin.Pair<Int, Int>,
    private val dotSize: Dp
) : () -> Float {
    override fun invoke(): Float {
        return with(density) {
            // Example: second 3, spacing 10px and dot 4px give 30 - 2 = 28px.
            position.second.toFloat() * itemSpacing.toPx() - dotSize.toPx() / 2
        }
    }
}
