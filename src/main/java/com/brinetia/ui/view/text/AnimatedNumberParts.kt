@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.text

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The step animation [animatedNumberWithContent] launches when its target changes: it moves the shown step towards
 * [targetValue] (see [AnimatedNumberAnimation]). [completion] is the coroutine slot of the decompiled suspend lambda;
 * the effect gets its coroutine from LaunchedEffect.
 */
internal fun StepAnimationEffect(
    targetValue: Int,
    animationSpec: TweenSpec<Int>,
    stepThreshold: Int,
    lastValue: MutableState<Int>,
    animatedStep: State<Int>,
    stepMap: MutableState<Map<Int, Int>>,
    stepTarget: MutableState<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = {
    AnimatedNumberAnimation(targetValue, animationSpec, stepThreshold, lastValue, animatedStep, stepMap, stepTarget)
}

/** Content of the AnimatedContent of [animatedNumberWithContent]: renders the value the shown step stands for. */
internal class AnimatedStepContent(
    private val content: Function3<Int, Composer, Int, Any?>,
    private val changed: Int,
    private val stepMap: MutableState<Map<Int, Int>>
) : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, step: Int, composer: Composer, flags: Int) {
        // A step without an entry in the map is the value itself.
        content(getMapState(stepMap)[step] ?: step, composer, 0)
    }
}

/** Recomposes [animatedNumberWithContent] with the arguments of its last call. */
internal class AnimatedNumberCallbackUpdater(
    private val targetValue: Int,
    private val animationSpec: TweenSpec<Int>,
    private val content: Function3<Int, Composer, Int, Any?>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        animatedNumberWithContent(targetValue, animationSpec, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
