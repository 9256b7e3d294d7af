/*
 * Draws a surface as a Box decorated with a shadow, an optional border, a shaped background, a
 * clip and then extra modifiers, around the given content.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.brinetia.ui.call

internal class SurfaceContent(
    private val modifier: Modifier, private val elevation: Dp,
    private val shape: Shape, private val border: BorderStroke?,
    private val backgroundColor: Color, private val extraModifier: Modifier,
    private val content: @Composable () -> Unit,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        composer.call(int or 1) {
        // Order matters here. The shadow comes first with clip false, so it extends outside the
        // shape. The clip follows the border and background, so only extraModifier and the content
        // are cut to the shape. A null border adds an empty Modifier. propagateMinConstraints
        // passes the Box's minimum size on to the content.
        Box(
            modifier.shadow(
                elevation = elevation,
                shape = shape,
                clip = false
            ).then(if (border != null) Modifier.border(border, shape) else Modifier)
                .background(
                    color = backgroundColor,
                    shape = shape
                )
                .clip(shape)
                .then(extraModifier),
            propagateMinConstraints = true,
            content = { content() }
        )
        }
    }
}
