package com.brinetia.hex

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * A linear gradient of [colors] (at [stops], or evenly spread) across the whole drawn area at [angle] degrees:
 * 0 runs left to right, 90 bottom to top, 180 right to left, 270 top to bottom.
 */
class LinearGradientBrush(
    private val colors: List<Color>,
    private val stops: List<Float>? = null,
    private val angle: Float,
) : ShaderBrush() {

    override fun createShader(size: Size): Shader {
        val radians = Math.toRadians(angle.toDouble())
        val directionX = cos(radians).toFloat()
        val directionY = -sin(radians).toFloat()
        // Half the length of the area's projection on the gradient's direction
        val halfLength = (abs(size.width * directionX) + abs(size.height * directionY)) / 2f
        val center = Offset(size.width / 2f, size.height / 2f)
        val half = Offset(directionX * halfLength, directionY * halfLength)
        return LinearGradientShader(
            from = center - half,
            to = center + half,
            colors = colors,
            colorStops = stops,
        )
    }
}
