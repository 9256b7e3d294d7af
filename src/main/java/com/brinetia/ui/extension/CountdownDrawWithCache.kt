package com.brinetia.ui.extension

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp

/**
 * Draws a border over its content. The color and width of the border depend on how far the first
 * element of [values] is ahead of [state].
 *
 * @param values An array of [Long] values whose first element is compared with [state].
 * @param state The current state of the countdown, updated as time progresses.
 */
class CountdownDrawWithCache(
    private val values: Array<Long>,
    private val state: MutableState<Long>,
) : (CacheDrawScope) -> DrawResult {

    /**
     * state.value is read inside the draw block, so a change to it redraws the border without
     * rebuilding the cache.
     */
    override fun invoke(scope: CacheDrawScope): DrawResult {
        return scope.onDrawWithContent {
            drawContent()

            // Throws if values is empty. A difference of zero or less, or an empty size, draws
            // only the content.
            val countdownValue = values[0] - state.value
            if (size.minDimension > 0f && countdownValue > 0) {
                // Determine the color and stroke width based on the countdown value.
                val (color, strokeWidth) = when (countdownValue) {
                    // A difference of 1 uses a 1 px stroke, not 1 dp.
                    1L -> Color.Blue to 1f
                    2L -> Color.Green to 2.dp.toPx()
                    else -> {
                        // Interpolate color from yellow to red as the countdown value grows.
                        val alpha = 0.5f
                        // For example, a difference of 51 gives (51 - 1) / 100 = 0.5. From 101
                        // upward it stays at 1, which is red at half alpha.
                        val adjusted = minOf(1f, (countdownValue - 1) / 100f)
                        val stopColor = Color.Yellow.copy(alpha = 0.8f)
                        val startColor = Color.Red.copy(alpha = alpha)

                        // Stroke width grows by 1 dp per unit with no cap, so a difference of 40
                        // gives a 40 dp border.
                        lerp(stopColor, startColor, adjusted) to countdownValue.toInt().dp.toPx()
                    }
                }
                val strokeHalf = strokeWidth / 2f

                val topLeftOffset = Offset(strokeHalf, strokeHalf)
                // A stroke is centred on the rect edge, so insetting by half its width keeps the
                // whole border inside the bounds.
                val sizeOffset = Size(size.width - strokeWidth, size.height - strokeWidth)

                // Fill the whole area when twice the stroke width exceeds its smaller side.
                val useFill = strokeWidth * 2 > size.minDimension

                // Past this point the two stroke bands would overlap and leave no hole, so a fill
                // covers the same area.
                drawRect(
                    brush = SolidColor(color),
                    topLeft = if (useFill) Offset.Zero else topLeftOffset,
                    size = if (useFill) size else sizeOffset,
                    style = if (useFill) Fill else Stroke(
                        width = strokeWidth,
                    )
                )
            }
        }
    }
}
