/*
 * Draws an icon from the given painter at a fixed 10 by 10 dp size, rotated by the given angle in
 * degrees, with the description used for accessibility; the rotation does not change the layout
 * size.
 */
package com.brinetia.ui.view.animated

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

@Composable
internal fun PrimaryIconSlotComposable(
    painter: Painter,
    description: String,
    angle: Float
) {
    Icon(
        painter = painter,
        contentDescription = description,
        modifier = Modifier
            .rotate(angle)
            .height(10.dp)
            .width(10.dp)
    )
}
