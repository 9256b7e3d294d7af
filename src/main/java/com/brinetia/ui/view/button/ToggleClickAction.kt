/*
 * Launches the suspend action in the given scope on each click. When no explicit loading value was
 * supplied, it switches the loading state on before the action and off after it.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ToggleClickAction(
    private val scope: CoroutineScope,
    private val loading: Boolean?,
    private val action: suspend () -> Unit,
    private val loadingState: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        scope.launch {
            if (loading == null) {
                loadingState.toggleState(true)
            }
            try {
                action()
            } finally {
                // The finally block resets the state even when the action throws or the coroutine
                // is cancelled, so a failed click cannot leave the button loading.
                if (loading == null) {
                    loadingState.toggleState(false)
                }
            }
        }
    }
}
