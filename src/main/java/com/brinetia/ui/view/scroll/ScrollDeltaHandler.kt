/*
 * Applies scroll deltas to an animatable. Each call launches a coroutine in scope that snaps it,
 * without animation, to its value plus delta.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollDeltaHandler(
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>
): (Float) -> Unit {

    override fun invoke(delta: Float) {
        scope.launch {
            // The value is read when the coroutine runs, not when invoke is called.
            val newTarget = animatable.value + delta
            animatable.snapTo(newTarget)
        }
    }
}
