/*
 * Chooses the enter and exit animations of an AnimatedContent that switches between step indexes,
 * by looking both states up in a shared step map. The map is read from its holder on every
 * transition, so entries added after this object was built are seen.
 */
package com.brinetia.ui.view.text

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.runtime.MutableState

/**
 * Picks the slide direction of the number transition from the step indexes
 * of the target and the initial value.
 */
@OptIn(ExperimentalAnimationApi::class)
internal class NumberSlideTransition(
    val stateMapHolder: MutableState<Map<Int, Int>>
) : Function1<AnimatedContentTransitionScope<Int>, ContentTransform> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<Int>
    ): ContentTransform {
        val stateMap = getMapState(stateMapHolder)
        // Both lookups compare map values, and a state missing from the map counts as 0. Example:
        // with {0=100, 1=150}, moving from 0 to 1 compares 150 with 100 and takes the first
        // branch.
        val step = stateMap[scope.targetState] ?: 0
        val initialStep = stateMap[scope.initialState] ?: 0
        // In the first branch, new content slides in from below while old content slides out
        // upward. Equal or lower values reverse both directions.
        return scope.run {
            (if (step > initialStep) {
                (slideInVertically(initialOffsetY = { it }) +
                        fadeIn(animationSpec = spring(stiffness = 200.0f))) with
                        (slideOutVertically(targetOffsetY = { -it }) +
                                fadeOut(animationSpec = spring(stiffness = 200.0f)))
            } else {
                (slideInVertically(initialOffsetY = { -it }) +
                        fadeIn(animationSpec = spring(stiffness = 200.0f))) with
                        (slideOutVertically(targetOffsetY = { it }) +
                                fadeOut(animationSpec = spring(stiffness = 200.0f)))
            }) using
                    // With clip = false, the sliding content is not clipped to the animating size.
                    SizeTransform(clip = false)
        }
    }
}
