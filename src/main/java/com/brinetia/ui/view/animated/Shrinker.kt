/*
 * Wraps content in a box that shrinks while pressed and runs a callback on tap. Touch handling
 * emits press, release and cancel interactions into one remembered interaction source, and that
 * source drives both the pressed-state scale animation and the given indication. Semantics expose
 * the same callback as an accessibility click.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

@Composable
fun Shrinker(
    modifier: Modifier = Modifier,
    scale: Float = 0.97f,
    animationSpec: AnimationSpec<Float> = spring(),
    indication: Indication? = LocalIndication.current,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered so the pressed state and the indication keep following the same source across
    // recompositions.
    val clickSource = remember { MutableInteractionSource() }

    val clickPress = clickSource.collectIsPressedAsState()
    // Targets scale while pressed and 1f otherwise; with the default 0.97f the box draws at 97%
    // size during a press.
    val clickScale = animateFloatAsState(if (clickPress.value) scale else 1f, animationSpec)

    Box(
        modifier = Modifier.graphicsLayer(
            scaleX = clickScale.value,
            scaleY = clickScale.value
        ).then(modifier)
            .indication(clickSource, indication)
            .pointerInput(onClick) {
                // Emits press interactions so the scale animation and the indication follow the touch
                detectTapGestures(
                    onPress = {
                        val press = PressInteraction.Press(it)
                        clickSource.tryEmit(press)
                        val success = tryAwaitRelease()
                        if (success) {
                            onClick.invoke()
                            clickSource.tryEmit(PressInteraction.Release(press))
                        } else {
                            clickSource.tryEmit(PressInteraction.Cancel(press))
                        }
                    }
                )
            }
            .semantics(mergeDescendants = true) {
                onClick {
                    onClick()
                    // Returning true reports the action as handled.
                    true
                }
            },
        content = content
    )
}
