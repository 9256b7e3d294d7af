/*
 * Stateless layer block shared as one object instance, which takes its density from the layer
 * scope.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

/**
 * Shifts the layer up by 1dp.
 */
private object HairlineTranslationLayerBlock : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        // A negative translationY moves content up; at density 2.5 this is -2.5 px.
        scope.translationY = -with(scope) {
            Dp(1f).toPx()
        }
    }
}
