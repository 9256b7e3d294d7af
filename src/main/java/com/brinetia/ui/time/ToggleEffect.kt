/*
 * Effect body that schedules a single flip of the toggled state on the main looper after a delay.
 * The delay depends on the current value. The returned disposable gets both the handler and the
 * runnable, so disposal can reach the pending post.
 */
package com.brinetia.ui.time

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class ToggleEffect(private val shortDelay: Long, private val longDelay: Long, private val toggled: MutableState<Boolean>)
        : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val handler = Handler(Looper.getMainLooper())
        val toggle = ToggleLambda(toggled)
        // While the flag is true, it waits shortDelay before flipping. While false, it waits
        // longDelay. For example, with 200 and 1000, false lasts 1000 ms and true lasts 200 ms.
        val delay = when(toggled.value) {
            true -> shortDelay
            false -> longDelay
        }
        val runnable = Function0Runnable(toggle)
        handler.postDelayed(runnable, delay)
        return HandlerDisposable(handler, runnable)
    }

}
