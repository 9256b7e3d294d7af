/*
 * Handles a press gesture, reporting its start and end through onPressChanged.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun PressGestureScope.PressInteractionHandler(
    offset: Offset,
    onPressChanged: ((Boolean) -> Unit)?,
    pressedState: MutableState<Any>
): Unit = when {
    // Nothing is reported unless the shared state marks the button both enabled and pressed.
    !pressedState.getInteractionState().enabled || !pressedState.getInteractionState().pressed -> Unit
    else -> {
        onPressChanged?.invoke(true)
        // Suspends until the pointer is released or the gesture is cancelled; false is reported in
        // both cases.
        tryAwaitRelease()
        onPressChanged?.invoke(false)
        Unit
    }
}
