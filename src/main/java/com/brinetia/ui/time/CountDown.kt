/*
 * Runs a countdown timer and recomposes its content with the timer's latest reported value. Two
 * remembered states, the current timer and the last value, are shared with CountDownEffect. The
 * effect replaces and starts the timer whenever startDuration, interval or onFinish change.
 */
package com.brinetia.ui.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.brinetia.hex.FunctionCountdownTimer
import com.brinetia.hex.TimeConversions.secondsToMillis

@Composable
fun CountDown(
    startDuration: Long,
    onFinish: () -> Unit,
    interval: Long = secondsToMillis(1),
    content: @Composable (Long) -> Unit,
) {
    // Starts at startDuration and afterwards holds whatever value the timer last reported.
    val elapsedState = remember { mutableStateOf(startDuration) }
    // The effect cancels this first timer before it installs and starts a new one.
    val timerState = remember {
        mutableStateOf(FunctionCountdownTimer(startDuration, interval, CountDownTickLambda(elapsedState), onFinish))
    }
    val elapsedEffect = CountDownEffect(startDuration, interval, onFinish, timerState, elapsedState)
    // Only the first three arguments are keys, so passing a new onFinish lambda instance also
    // restarts the timer.
    DisposableEffect(startDuration, interval, onFinish, elapsedEffect, )
    // The value is read here, so each tick that writes elapsedState recomposes the content.
    content(elapsedState.value)
}

internal fun createCountDownState(
    startDuration: Long,
    interval: Long,
    onTick: (Long) -> Unit,
    onFinish: () -> Unit
) : FunctionCountdownTimer {
    return FunctionCountdownTimer(startDuration, interval, onTick, onFinish)
}

fun getCountDownState(timerState: MutableState<FunctionCountdownTimer>): FunctionCountdownTimer = timerState.value
