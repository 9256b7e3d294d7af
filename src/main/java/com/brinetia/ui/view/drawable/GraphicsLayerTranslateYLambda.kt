/*
 * Graphics-layer block lifting drawn content one dp without changing layout.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

internal object GraphicsLayerTranslateYLambda : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(it: GraphicsLayerScope) {
        // At density 2 this gives -2 px.
        it.translationY = -with(it) { 1.dp.toPx() }
    }
}
