/*
 * Overwrites the shared interaction state with a new ButtonPressState built from enabled and
 * pressed.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState

internal suspend fun StateResetEffect(enabled: Boolean, pressed: Boolean, state: MutableState<Any>) {
    state.setInteractionState(ButtonPressState(enabled, pressed))
}
