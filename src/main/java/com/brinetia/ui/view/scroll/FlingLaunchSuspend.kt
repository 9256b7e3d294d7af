/*
 * Ends a horizontal fling by snapping the selection to an item. It decays animationOffsetX from
 * velocityX, then maps the end offset to an index from itemWidthPx and the current index. It
 * stores and reports that index, then zeroes the offset.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.flingLaunchSuspend(
    scope: CoroutineScope,
    velocityX: Float,
    animationOffsetX: Animatable<Float, AnimationVector1D>,
    itemWidthPx: Float,
    onAgeSelected: (Int) -> Unit,
    selectedState: MutableState<Int>
) {
    // The fling runs in the captured scope, not in the receiver scope
    scope.launch {
        val flingSpec = exponentialDecay<Float>()
        val flingResult = decayScroll(
            animation = animationOffsetX,
            initialVelocity = velocityX,
            animationSpec = flingSpec,
            applyDelta = { currentValue ->
                applyDelta(currentValue, itemWidthPx)
            }
        )

        val endOffsetPx = flingResult.endState.value
        val currentIndex = readIndex(selectedState)
        val snappedIndex = indexFromOffset(endOffsetPx, itemWidthPx, currentIndex)

        writeIndex(selectedState, snappedIndex)
        // Reports the value read back from selectedState, not snappedIndex itself.
        onAgeSelected(readIndex(selectedState))

        // The offset is zeroed only after the new index has been stored and reported.
        animationOffsetX.snapTo(0f)
    }
}
