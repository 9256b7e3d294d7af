/*
 * Wires tap detection to the shared interaction state: each press goes to PressInteractionHandler
 * and each completed tap goes to TapReleaseHandler, and both read the same pressedState.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.TapGestureHandler(
    onPressChanged: ((Boolean) -> Unit)?,
    pressedState: MutableState<Any>,
    onClick: State<() -> Unit>
) = detectTapGestures(
    onPress = { offset -> PressInteractionHandler(offset = offset, onPressChanged = onPressChanged, pressedState = pressedState) },
    onTap = TapReleaseHandler(onClick = onClick, pressedState = pressedState)
)
