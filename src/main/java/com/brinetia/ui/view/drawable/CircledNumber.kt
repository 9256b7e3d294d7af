package com.brinetia.ui.view.drawable

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * [number] in a circle of [color], written in [textStyle].
 */
@Composable
fun CircledNumber(
    number: Int,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    textStyle: TextStyle = MaterialTheme.typography.subtitle2,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        DotStroke(
            modifier = Modifier.matchParentSize(),
            color = color,
            width = 1.dp
        )
        Text(
            text = number.toString(),
            modifier = Modifier.graphicsLayer(GraphicsLayerTranslateYLambda),
            color = color,
            style = textStyle
        )
    }
}
