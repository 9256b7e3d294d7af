package com.brinetia.ui.view.animated

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handles tap gestures for pointer input and triggers a callback when a tap is detected.
 *
 * @param interactionSource The [MutableInteractionSource] to emit press and release interactions.
 * @param onTap The callback to invoke when a tap is detected.
 */
internal suspend fun PointerInputScope.tapGestureHandler(
    interactionSource: MutableInteractionSource,
    onTap: () -> Unit
) {
    // Release is emitted whether the pointer lifts or the press is cancelled, so every Press gets
    // a matching end.
    detectTapGestures(
        onPress = { pressOffset ->
            val press = PressInteraction.Press(pressOffset)
            interactionSource.emit(press)
            tryAwaitRelease()
            interactionSource.emit(PressInteraction.Release(press))
        },
        onTap = { onTap() }
    )
}
