package com.brinetia.ui.view.animated

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.brinetia.hex.TimeConversions
import com.brinetia.ui.time.toggleEvery

/**
 * Composable that shakes its content.
 *
 * @param modifier The modifier to apply to this composable.
 * @param shakeEnabled Enables or disables the shaking animation.
 * @param shakeThemeEnabled When true, shaking only happens while the periodic toggle is on.
 * @param delay Initial delay in milliseconds of the periodic toggle.
 * @param period Period in milliseconds of the periodic toggle.
 * @param amplitude Maximum rotation angle in degrees.
 * @param shakeDuration Duration in milliseconds of one swing.
 * @param content The composable content to be shaken.
 */
@Composable
fun Shaker(
    modifier: Modifier = Modifier,
    shakeEnabled: Boolean = true,
    shakeThemeEnabled: Boolean = true,
    delay: Long = TimeConversions.secondsToMillis(1),
    period: Long = TimeConversions.secondsToMillis(3),
    amplitude: Float = 10f,
    shakeDuration: Int = 50,
    content: @Composable BoxScope.() -> Unit
) {
    val shake: Boolean = toggleEvery(delay, period)
    // When shakeThemeEnabled is false, the periodic toggle is ignored and only shakeEnabled
    // decides.
    val canAnimate: Boolean = shakeEnabled && (!shakeThemeEnabled || shake)

    val transition: InfiniteTransition = rememberInfiniteTransition()

    // When shaking is off, both bounds are 0, so the transition keeps running but the angle stays
    // 0. With the defaults, one swing from -10° to 10° takes 50 ms, and a full cycle takes 100 ms.
    val angle: Float by transition.animateFloat(
        initialValue = if (canAnimate) -amplitude else 0f,
        targetValue = if (canAnimate) amplitude else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(shakeDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Box(
        modifier = modifier
            .graphicsLayer {
                // The rotation applies at draw time only and leaves layout size and position
                // unchanged.
                rotationZ = angle
            },
        content = content
    )
}
