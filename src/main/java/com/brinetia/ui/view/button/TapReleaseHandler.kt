/*
 * Tap callback that runs the current onClick only when the shared state marks the button enabled
 * and pressed.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

internal class TapReleaseHandler(private val onClick: State<() -> Unit>, private val pressedState: MutableState<Any>) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = when {
        // onClick is read through State when the tap happens, so the latest lambda runs.
        pressedState.getInteractionState().enabled && pressedState.getInteractionState().pressed -> onClick.value()
        else -> Unit
    }
}
