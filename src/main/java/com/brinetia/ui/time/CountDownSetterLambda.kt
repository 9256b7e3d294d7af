/*
 * Tick callback that stores each reported value in the state, which recomposes its readers.
 */
package com.brinetia.ui.time

import androidx.compose.runtime.MutableState

internal class CountDownSetterLambda(private val state: MutableState<Long>) : (Long) -> Unit {

    override fun invoke(elapsed: Long) {
        state.value = elapsed
    }

}
