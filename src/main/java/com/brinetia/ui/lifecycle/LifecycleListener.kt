package com.brinetia.ui.lifecycle

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brinetia.hex.checkName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs [callback] in [scope] on [dispatcher] whenever the current lifecycle owner
 * emits [event]. The observer is registered while this composable is in the
 * composition and removed when it leaves.
 */
@Composable
fun ListenTo(
    event: Lifecycle.Event,
    scope: CoroutineScope = rememberCoroutineScope(),
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    callback: suspend () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: a new owner disposes this effect, removing the observer from the old
    // lifecycle before registering with the new one.
    DisposableEffect(lifecycleOwner) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
                if (lifecycleEvent == event) {
                    // Each matching event launches a separate coroutine. With the default scope,
                    // unfinished callbacks are cancelled when this composable leaves composition.
                    scope.launch(dispatcher) { callback() }
                }
            }
        }
        // Registration replays events up to the current state, so if the owner is already resumed,
        // ON_RESUME fires right away.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Sends analytics when the screen is resumed ([resumeEvent]) and paused ([pauseEvent]).
 * [eventData] is currently unused.
 */
@Composable
fun LifecycleAnalytics(resumeEvent: String, pauseEvent: String, eventData: Bundle? = null) {
    val context = LocalContext.current
    ListenTo(Lifecycle.Event.ON_RESUME, callback = { context.checkName(resumeEvent) })
    ListenTo(Lifecycle.Event.ON_PAUSE, callback = { context.checkName(pauseEvent) })
}
