package com.brinetia.ui.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.hex.LinearGradientBrush

/**
 * Modifier extension to draw a gradient behind a composable.
 * The gradient is drawn according to the specified colors and angle.
 *
 * @param colors The colors to be used in the gradient.
 * @param angle The angle of the gradient in degrees.
 */
fun Modifier.drawGradient(
    colors: List<Color>,
    angle: Float,
) = then(
    drawBehindWithAngle(
        colors = colors,
        angle = angle
    )
)

/**
 * Modifier extension to conditionally draw a gradient behind a composable.
 * The gradient is only drawn if the colors list is not empty.
 *
 * @param colors The colors to be used in the gradient.
 * @param angle The angle of the gradient in degrees.
 */
fun Modifier.drawGradientIfNotEmpty(
    colors: List<Color>,
    angle: Float,
) = then(
    if (colors.isNotEmpty()) {
        // An empty list adds no draw modifier, so no brush is ever built from zero colors.
        Modifier.drawGradient(colors, angle)
    } else {
        Modifier
    }
)

/**
 * Draws a [LinearGradientBrush] behind the content, clipped to [shape].
 */
private fun drawBehindWithAngle(
    colors: List<Color>,
    angle: Float,
    shape: Shape = RectangleShape,
): Modifier = Modifier.drawBehind {
    // The brush is rebuilt on every draw pass from the captured colors and angle.
    val brush = LinearGradientBrush(colors = colors, angle = angle)
    // Public callers always get the rectangle path; only the preview passes another shape.
    if (shape == RectangleShape) {
        drawRect(brush = brush, size = size)
    } else {
        // The outline follows the current size and layout direction, so the gradient is clipped to
        // the shape.
        drawOutline(
            outline = shape.createOutline(size, layoutDirection, this),
            brush = brush,
        )
    }
}

/**
 * A preview composable to demonstrate the gradient drawing.
 * It applies a circular gradient with two colors and a 180-degree angle.
 */
@Preview
@Composable
private fun GradientPreview() {
    // The 200 dp box is square, so CircleShape draws a full circle.
    Box(
        modifier = Modifier
            .size(200.dp)
            .then(
                drawBehindWithAngle(
                    colors = listOf(Color(0xFFFBDC78), Color(0xFFFF9701)),
                    angle = 180f,
                    shape = CircleShape,
                )
            )
    )
}
