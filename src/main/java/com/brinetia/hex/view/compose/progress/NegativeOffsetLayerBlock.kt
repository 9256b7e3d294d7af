package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

/**
 * Moves the layer diagonally up and to the right by the given offset.
 */
private class NegativeOffsetLayerBlock(
    private val offset: Dp
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        val offsetPx = with(scope) {
            offset.toPx()
        }
        // Same pixel amount on both axes, so a 4px offset gives x +4 and y −4.
        scope.translationY = -offsetPx
        scope.translationX = offsetPx
    }
}
