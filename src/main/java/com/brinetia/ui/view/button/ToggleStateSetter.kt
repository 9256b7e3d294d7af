/*
 * Turns a boolean state into a setter callback: each call passes its value to writeBooleanState.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState

internal class ToggleStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
    writeBooleanState(state, value)
  }
}
