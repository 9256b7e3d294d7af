package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.brinetia.hex.LinearGradientBrush

/**
 * A sealed class representing the specification of various gradients to be used for drawing.
 *
 * This class encapsulates the parameters necessary to create gradients, including the
 * blend mode, scale, and color stops.
 */
sealed class GradientSpec {
    /**
     * Scale values default to 1 and only RadialGradient overrides them; createBrush never reads
     * them.
     */
    abstract val blendMode: BlendMode
    open val scaleX: Float = 1F
    open val scaleY: Float = 1F

    abstract fun createBrush(): Brush

    /**
     * Represents a linear gradient specification.
     *
     * @param blendMode The blend mode for the gradient.
     * @param colors The list of colors for the gradient. (Used if [colorStops] is empty).
     * @param colorStops A list of color stops, each represented as a pair of float
     *                   and color, defining the stops of the gradient.
     * @param angleInDegrees The angle of the gradient (default is `135F`).
     */
    data class LinearGradient(
        override val blendMode: BlendMode,
        val colors: List<Color> = emptyList(),
        val colorStops: List<Pair<Float, Color>>,
        private val angleInDegrees: Float = 135F,
    ) : GradientSpec() {

        /**
         * Lets callers pass only stops; colors stay empty and the angle falls back to 135 degrees.
         */
        constructor(blendMode: BlendMode, colorStops: List<Pair<Float, Color>>) : this(
            blendMode,
            emptyList(),
            colorStops
        )

        // Custom modifier (drawBehindWithAngle) uses LinearGradientBrush
        override fun createBrush(): Brush {
            // Non-empty colorStops take priority over colors. Each pair is (position, color), so
            // listOf(0f to Red, 1f to Blue) gives stops [0, 1] and colors [Red, Blue].
            return if (colorStops.isNotEmpty()) {
                LinearGradientBrush(
                    colors = colorStops.map { it.second },
                    stops = colorStops.map { it.first },
                    angle = angleInDegrees,
                )
            } else {
                // When both lists are empty, the brush is built from no colors.
                LinearGradientBrush(
                    colors = colors,
                    angle = angleInDegrees,
                )
            }
        }
    }

    /**
     * Represents a radial gradient specification.
     *
     * @param blendMode The blend mode for the gradient (default is `DrawScope.DefaultBlendMode`).
     * @param colors The list of colors for the gradient. (Used if [colorStops] is empty).
     * @param colorStops An optional list of color stops, defining the gradient stops.
     * @param offset The offset for the radial gradient center (default is `Offset.Unspecified`).
     * @param radius The radius of the gradient (default is `Float.POSITIVE_INFINITY`).
     * @param scaleX The horizontal scale of the gradient (default is `1F`).
     * @param scaleY The vertical scale of the gradient (default is `1F`).
     */
    data class RadialGradient(
        override val blendMode: BlendMode = DrawScope.DefaultBlendMode,
        val colors: List<Color> = emptyList(),
        val colorStops: List<Pair<Float, Color>> = emptyList(),
        val offset: Offset = Offset.Unspecified,
        val radius: Float = Float.POSITIVE_INFINITY,
        override val scaleX: Float = 1F,
        override val scaleY: Float = 1F,
    ) : GradientSpec() {

        override fun createBrush(): Brush {
            return if (colorStops.isNotEmpty()) {
                // The spread operator passes the pairs as the vararg colorStops.
                Brush.radialGradient(
                    colorStops = *colorStops.toTypedArray(),
                    center = offset,
                    radius = radius,
                )
            } else {
                // With the defaults, Compose centres the gradient in the draw area and an infinite
                // radius resolves to half the smaller side.
                Brush.radialGradient(
                    colors = colors,
                    center = offset,
                    radius = radius,
                )
            }
        }
    }
}
