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
    private val elapsedState: MutableState<FunctionCountdownTimer>,
    private val stateHolder: MutableState<Long>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        elapsedState.value.run { cancel() }
        val stuff = CountDownSetterLambda(stateHolder)
        elapsedState.value = createCountDownState(startDuration, interval, stuff, onFinish)
        elapsedState.value.run { start() }
        return TimerDisposable(elapsedState)
    }

}
