/*
 * Advances an animated integer toward a new target, either jumping straight to it or running in
 * steps. It compares the target with the last recorded value, sets the display value and the step
 * map to match, then records the target, so the next call measures only the newer change.
 */
package com.brinetia.ui.view.text

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brinetia.hex.TimeConversions
import kotlin.math.abs

internal suspend fun AnimatedNumberAnimation(
    targetValue: Int,
    tweenSpec: TweenSpec<Int>,
    stepThreshold: Int,
    lastValueState: MutableState<Int>,
    currentValueState: State<Int>,
    stepMapState: MutableState<Map<Int, Int>>,
    displayValueState: MutableState<Int>,
) {
    val difference =
        targetValue - getIntState(lastValueState)
    val increasing = difference >= 0
    val abs = abs(difference)
    // An unchanged target leaves every state untouched.
    if (abs != 0) {
        // Divides the distance by the converted tween length, and coerceAtLeast(1) keeps the
        // divisor from being zero; for example, a distance of 400 over a divisor of 2 gives 200.
        val duration = abs / TimeConversions.millisToSeconds(tweenSpec.durationMillis.toLong()).coerceAtLeast(1)
        val exceedsThreshold = duration > stepThreshold
        if (exceedsThreshold) {
            val computeStepMap =
                computeStepMap(
                    getIntValue(currentValueState),
                    getIntState(lastValueState),
                    getMapState(stepMapState),
                    abs,
                    duration,
                    stepThreshold,
                    increasing
                )
            val intValue: Int = computeStepMap.first
            val map: Map<Int, Int> = computeStepMap.second
            setIntState(displayValueState, intValue)
            setMapState(stepMapState, map)
        } else {
            setIntState(displayValueState, targetValue)
        }
        setValueInt(lastValueState, targetValue)
    }
}
