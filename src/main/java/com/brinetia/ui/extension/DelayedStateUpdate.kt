package com.brinetia.ui.extension

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Updates the given [MutableState] after a delay to the first element in the provided [values] array.
 *
 * @param countdown The [MutableState] to be updated.
 * @param values An array of [Long] values from which the state will be updated.
 */
suspend fun DelayedStateUpdate(countdown: MutableState<Long>, values: Array<Long>) {
    delay(3_000L)
    // If the coroutine is cancelled during the 3 second delay, the state keeps its old value.
    countdown.value = values[0]
}
