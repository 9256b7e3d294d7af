/*
 * Effect body that restarts the countdown. It cancels the current timer, builds a new one with the
 * same settings, and starts it.
 */
package com.brinetia.ui.time

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.brinetia.hex.FunctionCountdownTimer
import com.brinetia.hex.TimerDisposable

internal class CountDownEffect(
    private val startDuration: Long,
    private val interval: Long,
    private val onFinish: () -> Unit,
    private val timerState: MutableState<FunctionCountdownTimer>,
    private val elapsedState: MutableState<Long>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The old timer is cancelled first so two timers never write elapsedState at once.
        timerState.value.run { cancel() }
        timerState.value = createCountDownState(startDuration, interval, CountDownSetterLambda(elapsedState), onFinish)
        timerState.value.run { start() }
        // The state is passed rather than the timer, so disposal acts on whichever timer is
        // current at that time.
        return TimerDisposable(timerState)
    }

}
