package com.brinetia.ui.view.text

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brinetia.hex.NumberUtils
import kotlin.math.abs

internal suspend fun AnimatedNumberAnimation(
    targetValue: Int,
    tweenSpec: TweenSpec<Int>,
    stepThreshold: Int,
    lastValueState: MutableState<Int?>,
    currentValueState: State<Int?>,
    stepMapState: MutableState<Map<Int, Int>?>,
    displayValueState: MutableState<Int?>,
) {
    val difference =
        targetValue - AnimatedNumber.calculateDifference(lastValueState)
    val increasing = difference >= 0
    val abs = abs(difference)
    if (abs != 0 && tweenSpec.durationMillis >= NumberUtils.secondsToMillis(1)) {
        val duration = abs / NumberUtils.millisToSeconds(tweenSpec.durationMillis.toLong())
        val exceedsThreshold = duration > stepThreshold
        if (exceedsThreshold) {
            val computeStepMap: Pair<Int?, Map<Int, Int>?> =
                AnimatedNumber.computeStepMap(
                    AnimatedNumber.getCurrentValueState(currentValueState),
                    AnimatedNumber.calculateDifference(lastValueState),
                    AnimatedNumber.getMutableState(stepMapState),
                    abs,
                    duration,
                    stepThreshold,
                    increasing
                )
            val intValue: Int = computeStepMap.first!!
            val map: Map<Int, Int> = computeStepMap.second!!
            AnimatedNumber.setDisplayValue(displayValueState, intValue)
            AnimatedNumber.setStepMap(stepMapState, map)
        } else {
            AnimatedNumber.setDisplayValue(displayValueState, targetValue)
        }
        AnimatedNumber.setLastValue(lastValueState, targetValue)
    }
}
