package com.brinetia.ui.view.animated

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import com.brinetia.hex.TimeConversions
import kotlinx.coroutines.delay
import kotlin.math.pow

/**
 * Composable that animates (moves) its content from one [LayoutCoordinates] to another.
 *
 * @param start The starting coordinates of the movement.
 * @param end The ending coordinates of the movement.
 * @param curveControlPoint Optional custom control point for creating a bezier movement path.
 * @param animationSpec The animation specification defining the movement animation.
 * @param startDelay Delay in milliseconds before the movement starts.
 * @param content The content to be animated.
 */
@Composable
fun Mover(
    start: LayoutCoordinates?,
    end: LayoutCoordinates?,
    curveControlPoint: Offset? = null,
    animationSpec: FiniteAnimationSpec<Float> = tween(TimeConversions.secondsToMillis(1).toInt(), 0, LinearEasing),
    startDelay: Long = 0L,
    content: @Composable (
        modifier: Modifier,
        progress: Float,
    ) -> Unit
) {
    // Nothing is composed while either coordinate is null, so the content stays hidden until both
    // layouts are known.
    if (start != null && end != null) {
        val lastScreenPosition = remember { Offset(0f, 0f) }
        // This is the end position measured from the start position in root coordinates. It is
        // recomputed on every recomposition, so the path follows layout changes.
        val current = end.positionInRoot() - start.positionInRoot()
        // The default control point takes x from the origin and y from the target, which bends the
        // path. For example, a target of (100, 200) gives a control point of (0, 200).
        val controlPoint = curveControlPoint ?: Offset(lastScreenPosition.x, current.y)

        val target = remember { mutableStateOf(0f) }

        val position by animateFloatAsState(
            target.value,
            animationSpec
        )

        // Keyed on startDelay, so a new delay restarts the wait. Once the target is already 1,
        // running it again changes nothing.
        LaunchedEffect(startDelay) {
            delay(startDelay)
            resetToOne(target)
        }

        // quadratic bezier from the last position through the control point to the current offset
        val x = position.pow(2) * current.x +
            ((1 - position) * 2 * position * controlPoint.x + (1 - position).pow(2) * lastScreenPosition.x)
        // With progress 0.5, target (100, 200), control (0, 200) and origin (0, 0): x = 0.25·100 =
        // 25 and y = 0.25·200 + 0.5·200 = 150.
        val y = position.pow(2) * current.y +
            (2 * (1 - position) * position * controlPoint.y + (1 - position).pow(2) * lastScreenPosition.y)

        content(
            Modifier.offset(
                x = with(LocalDensity.current) { x.toDp() },
                y = with(LocalDensity.current) { y.toDp() }
            ),
            position
        )
    }
}

/**
 * The target only ever moves from 0 to 1, so the movement plays once per composition.
 */
private fun resetToOne(target: MutableState<Float>) {
    target.value = 1f
}
