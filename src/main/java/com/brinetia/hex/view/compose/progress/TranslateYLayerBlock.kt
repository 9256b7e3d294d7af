/*
 * Layer block that stores a Dp offset and converts it to pixels inside the graphics layer scope,
 * using that scope's density.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

/**
 * Shifts the layer vertically by the given offset.
 */
private class TranslateYLayerBlock(
    private val translationOffset: Dp
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        // Positive offsets move content down and negative ones move it up; 4dp at density 3 is 12
        // px.
        scope.translationY = with(scope) {
            translationOffset.toPx()
        }
    }
}
