/*
 * Shows an integer that counts toward a target through a map of intermediate steps.
 * drawAnimatedNumber resolves its defaults and hands off to animatedNumberWithContent. That
 * function remembers the current value, a target step index and a step-index-to-value map,
 * animates the index with animateIntAsState, and launches StepAnimationEffect whenever targetValue
 * changes. Each animated index is shown through AnimatedContent, with NumberSlideTransition
 * reading the same map. computeStepMap and largestStepFitting build map entries in clamped fixed
 * increments followed by shrinking remainder steps.
 */
package com.brinetia.ui.view.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import com.brinetia.hex.TimeConversions
import com.brinetia.ui.call
import kotlinx.coroutines.CoroutineScope
import kotlin.math.floor

/**
 * Restartable composable. Bits 2, 4, 8 and 16 of defaultsChanged select the defaults for
 * numberValue (null), animationSpec (a FastOutSlowInEasing tween of
 * TimeConversions.secondsToMillis(2) ms), textStyle (LocalTextStyle) and spanStyles (an empty
 * map).
 */
@OptIn(InternalComposeApi::class)
fun drawAnimatedNumber(targetValue: Int, numberValue: Int?, animationSpec: TweenSpec<Int>, textStyle: TextStyle, spanStyles: Map<String, InlineTextContent>, composer: Composer, changed: Int, defaultsChanged: Int) {
    var numberValue = numberValue
    var animationSpec = animationSpec
    var textStyle = textStyle
    var spanStyles = spanStyles
    val composer2 = composer.startRestartGroup(-111197562)
    // dirty holds three bits per parameter, from bit 1 upward in argument order. A slot is 2 when
    // the composer reports the value unchanged, 4 when it changed, and 6 when it is set without a
    // comparison; 0 means the caller left the check to this function.
    var dirty = changed
    if (defaultsChanged and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 14 == 0) {
        dirty = dirty or if (composer2.changed(targetValue)) 4 else 2
    }
    val numberDefault = defaultsChanged and 2 != 0
    if (numberDefault) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or if (composer2.changed(numberValue)) 32 else 16
    }
    if (changed and 896 == 0) {
        dirty = dirty or if (defaultsChanged and 4 == 0 && composer2.changed(animationSpec)) 256 else 128
    }
    if (changed and 7168 == 0) {
        dirty = dirty or if (defaultsChanged and 8 == 0 && composer2.changed(textStyle)) 2048 else 1024
    }
    val spanStylesDefault = defaultsChanged and 16 != 0
    if (spanStylesDefault) {
        dirty = dirty or 8192
    }
    // With all five slots at 2, the masked flags are 2+16+128+1024+8192 = 9362. The body is
    // skipped only when every argument is unchanged, spanStyles is defaulted and the composer is
    // skipping, so an explicit spanStyles always runs the body.
    if (spanStylesDefault && dirty and 46811 == 9362 && composer2.skipping) {
        composer2.skipToGroupEnd()
    } else {
        composer2.startDefaults()
        // Defaults are computed when bit 0 of changed is clear or the composer marks them invalid.
        // Otherwise the defaults group is skipped and the values passed in are kept.
        if (changed and 1 == 0 || composer2.defaultsInvalid) {
            if (numberDefault) {
                numberValue = null
            }
            if (defaultsChanged and 4 != 0) {
                animationSpec = tween(durationMillis = TimeConversions.secondsToMillis(2).toInt(), easing = FastOutSlowInEasing)
                // Clearing this slot hands animatedNumberWithContent a 0 after the remap below, so
                // it compares the default spec itself.
                dirty = dirty and 896.inv()
            }
            if (defaultsChanged and 8 != 0) {
                textStyle = composer2.consume(LocalTextStyle)
                dirty = dirty and 7168.inv()
            }
            if (spanStylesDefault) {
                spanStyles = emptyMap()
            }
        } else {
            composer2.skipToGroupEnd()
            if (defaultsChanged and 4 != 0) {
                dirty = dirty and 896.inv()
            }
            if (defaultsChanged and 8 != 0) {
                dirty = dirty and 7168.inv()
            }
        }
        composer2.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(-111197562, dirty, -1, "com.brinetia.ui.view.text.AnimatedNumber (AnimatedNumber.kt:30)")
        }
        // Flags are remapped to the callee's parameter order. targetValue keeps bits 1 to 3, 384
        // writes 6 into the content slot, and animationSpec moves from bits 7 to 9 down to bits 4
        // to 6.
        animatedNumberWithContent(
            targetValue,
            animationSpec,
            composableLambda(composer2, 981852671, true, AnimatedNumberContent(numberValue, dirty, spanStyles, textStyle)),
            composer2,
            (dirty and 14) or 384 or ((dirty shr 3) and 112),
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // On restart, AnimatedNumberUpdater re-invokes this function with the resolved arguments and
    // the original flags.
    composer2.endRestartGroup()?.updateScope(AnimatedNumberUpdater(targetValue, numberValue, animationSpec, textStyle, spanStyles, changed, defaultsChanged))
}

fun setValueInt(state: MutableState<Int>, value: Int) {
    state.value = value
}

/**
 * NumberSlideTransition reads the step map through this accessor on every transition.
 */
fun getMapState(state: MutableState<Map<Int, Int>>): Map<Int, Int> {
    return state.value
}

/**
 * Animates towards [targetValue] through a map of intermediate steps and renders
 * each shown value with [content].
 */
fun animatedNumberWithContent(targetValue: Int, animationSpec: TweenSpec<Int>, content: Function3<Int, Composer, Int, Any?>, composer: Composer, changed: Int, defaultsChanged: Int) {
    var animationSpec = animationSpec
    val composer2 = composer.startRestartGroup(-1746176179)
    var dirty = changed
    if (defaultsChanged and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 14 == 0) {
        dirty = dirty or if (composer2.changed(targetValue)) 4 else 2
    }
    val specDefault = defaultsChanged and 2 != 0
    if (changed and 112 == 0) {
        dirty = dirty or if (!specDefault && composer2.changed(animationSpec)) 32 else 16
    }
    if (defaultsChanged and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or if (composer2.changedInstance(content)) 256 else 128
    }
    // 146 is 2+16+128, meaning all three slots are unchanged, and only then is the body skipped.
    if (dirty and 731 == 146 && composer2.skipping) {
        composer2.skipToGroupEnd()
    } else {
        composer2.startDefaults()
        if (changed and 1 == 0 || composer2.defaultsInvalid) {
            if (specDefault) {
                animationSpec = tween(durationMillis = TimeConversions.secondsToMillis(2).toInt(), easing = FastOutSlowInEasing)
                dirty = dirty and 112.inv()
            }
        } else {
            composer2.skipToGroupEnd()
            if (specDefault) {
                dirty = dirty and 112.inv()
            }
        }
        composer2.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(-1746176179, dirty, -1, "com.brinetia.ui.view.text.AnimatedNumberCallback (AnimatedNumber.kt:57)")
        }
        // All three remembered states are created once, seeded with the targetValue of the first
        // composition. Later changes to targetValue do not reset them.
        composer2.startReplaceableGroup(-492369756)
        var rememberedCurrent = composer2.rememberedValue()
        if (rememberedCurrent === Composer.Empty) {
            rememberedCurrent = mutableStateOf(targetValue)
            composer2.updateRememberedValue(rememberedCurrent)
        }
        composer2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val currentValue = rememberedCurrent as MutableState<Int>
        composer2.startReplaceableGroup(-492369756)
        var rememberedTarget = composer2.rememberedValue()
        if (rememberedTarget === Composer.Empty) {
            rememberedTarget = mutableStateOf(targetValue)
            composer2.updateRememberedValue(rememberedTarget)
        }
        composer2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val stepTarget = rememberedTarget as MutableState<Int>
        composer2.startReplaceableGroup(-492369756)
        var rememberedMap = composer2.rememberedValue()
        if (rememberedMap === Composer.Empty) {
            rememberedMap = mutableStateOf(emptyMap<Int, Int>())
            composer2.updateRememberedValue(rememberedMap)
        }
        composer2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val stepMap = rememberedMap as MutableState<Map<Int, Int>>
        lateinit var animatedStep: State<Int>
        // animatedStep animates toward the step index in stepTarget, not toward targetValue. It is
        // lateinit, so if the block has not run, the reads below throw
        // UninitializedPropertyAccessException.
        composer2.call(dirty and 112 or 1) { animatedStep = animateIntAsState(stepTarget.value, animationSpec) }
        val animationStart = 10
        val keys = arrayOf<Any?>(targetValue, currentValue, animationSpec, animationStart, animatedStep, stepMap, stepTarget)
        composer2.startReplaceableGroup(-568225417)
        var invalid = false
        for (key in keys) {
            invalid = invalid or composer2.changed(key)
        }
        var effect = composer2.rememberedValue()
        // The effect is rebuilt on first composition or when any of the seven keys reports a
        // change.
        if (invalid || effect === Composer.Empty) {
            effect = StepAnimationEffect(targetValue, animationSpec, animationStart, currentValue, animatedStep, stepMap, stepTarget, null)
            composer2.updateRememberedValue(effect)
        }
        composer2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        composer2.call((dirty and 14) or 64) { LaunchedEffect(targetValue, effect as suspend CoroutineScope.() -> Unit) }
        // Reading the State here subscribes this scope, so it recomposes each time the animated
        // index changes.
        val animatedValue = animatedStep.value
        composer2.startReplaceableGroup(1157296644)
        val mapChanged = composer2.changed(stepMap)
        var transition = composer2.rememberedValue()
        // The transition is keyed on the remembered map holder, not on its contents. Map updates
        // reach it because it reads the holder each time it is used.
        if (mapChanged || transition === Composer.Empty) {
            transition = NumberSlideTransition(stepMap)
            composer2.updateRememberedValue(transition)
        }
        composer2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        composer2.call(196608) {
        AnimatedContent(
            animatedValue,
            Modifier,
            transition as AnimatedContentTransitionScope<Int>.() -> ContentTransform,
            Alignment.TopStart,
            "AnimatedContent",
            content = { step -> AnimatedStepContent(content, dirty, stepMap)(this, step, currentComposer, 0) }
        )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // On restart, AnimatedNumberCallbackUpdater re-runs this function with the same arguments and
    // flags.
    composer2.endRestartGroup()?.updateScope(AnimatedNumberCallbackUpdater(targetValue, animationSpec, content, changed, defaultsChanged))
}

fun setIntState(state: MutableState<Int>, value: Int) {
    state.value = value
}

/**
 * Extends [previousMap] with the values reached after each step, starting at
 * [startingOffset] for [startingStep]. Returns the last step index and the map.
 */
fun computeStepMap(startingStep: Int, startingOffset: Int, previousMap: Map<Int, Int>, steps: Int, targetValue: Int, divisor: Int, positiveNumber: Boolean): Pair<Int, Map<Int, Int>> {
    // Works on a copy, so previousMap is left as it was. Entries from startingStep onward are
    // overwritten.
    val newStepMap = previousMap.toMutableMap()
    // Integer division happens before the conversion, and a zero divisor throws
    // ArithmeticException. Whatever floorToFive returns, the clamps keep stepValue between 5 and
    // 50.
    val stepValue = TimeConversions.floorToFive((targetValue / divisor).toDouble()).coerceAtLeast(5).coerceAtMost(50)
    val stepCount = floor(steps.toDouble() / stepValue).toInt()
    var numSteps = startingStep + stepCount
    newStepMap.put(startingStep, startingOffset)
    var i = startingStep + 1
    // Each full step moves one stepValue from the previous entry. Example: steps 120, stepValue
    // 50, startingStep 0 and startingOffset 0 give 0=0, 1=50, 2=100, leaving a remainder of 20.
    if (i <= numSteps) {
        while (true) {
            newStepMap.put(i, (newStepMap.get(i - 1) ?: 0) + (if (positiveNumber) 1 else -1) * stepValue)
            if (i == numSteps) break
            i++
        }
    }
    // Kotlin's % keeps the sign of steps. With negative steps, stepCount is negative, the loop
    // above is skipped, and no remainder entries are added.
    val remainder = steps % stepValue
    var remainderLeft = remainder
    // largestStepFitting returns at least 1 and at most remainderLeft, so each pass adds one
    // entry. For steps of zero or more, the last entry ends at startingOffset plus or minus steps
    // (120 in the example).
    while (remainderLeft > 0) {
        val nextStepValue = largestStepFitting(remainderLeft, stepValue)
        remainderLeft -= nextStepValue
        numSteps++
        newStepMap.put(numSteps, (newStepMap.get(numSteps - 1) ?: 0) + nextStepValue * if (positiveNumber) 1 else -1)
    }
    return Pair(numSteps, newStepMap)
}

/** Halves [step] until it no longer exceeds [remainder]. */
fun largestStepFitting(remainder: Int, step: Int): Int {
    // From computeStepMap the remainder is always below the first step, so at least one recursion
    // happens. The step passed on never drops below 1, and the returned step never exceeds
    // remainder.
    return if (step > remainder) {
        largestStepFitting(remainder, TimeConversions.floorToFive(step / 2.0).coerceAtLeast(1))
    } else {
        step
    }
}

fun getIntState(state: MutableState<Int>): Int {
    return state.value
}

fun setMapState(state: MutableState<Map<Int, Int>>, value: Map<Int, Int>) {
    state.value = value
}

fun getIntValue(state: State<Int>): Int {
    return state.value
}
