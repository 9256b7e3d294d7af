/*
 * Shows a ProgressSticker for the user and earned units in layoutState and, when the tutorial is
 * on, a clickable overlay at the sticker's last reported position. Position changes arrive as
 * float pairs, are rounded into an IntOffset and kept in remembered state, which the overlay reads
 * to place itself. Nothing is drawn unless both width and height are non-null.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.brinetia.hex.UserUnitsState
import kotlin.math.roundToInt

@Composable
internal fun ProgressStickerWithTutorial(
    layoutState: UserUnitsState,
    width: Dp?,
    height: Dp?,
    stickerInitialPosition: Pair<Float, Float>,
    stickerIcon: String?,
    stickerSize: Float,
    tutorialEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Because the remembered state lives inside this branch, a null width or height drops it, and
    // it starts again from null once both are set.
    if (width != null && height != null) {
        // Stays null until the sticker first reports a position, which keeps the overlay hidden
        // until then.
        val tutorialHintOffset = remember { mutableStateOf<IntOffset?>(null) }

        // Each reported pair is rounded to whole values before it is stored, so (12.6, 3.4)
        // becomes IntOffset(13, 3).
        ProgressSticker(
            layoutState.user,
            layoutState.unitsEarned,
            width,
            height,
            stickerInitialPosition,
            stickerIcon,
            stickerSize.dp,
            tutorialEnabled,
            onClick,
            onPositionChange = { setStickerOffset(tutorialHintOffset, offset = IntOffset(it.first.roundToInt(), it.second.roundToInt())) },
        )

        if (tutorialEnabled) {
            // The overlay uses the sticker's size and the same onClick, so tapping the hint acts
            // like tapping the sticker.
            tutorialHintOffset.value?.let { offset ->
                ProgressStickerTutorialClickable(
                    stickerSize.dp,
                    Modifier.offset { offset },
                    onClick,
                )
            }
        }
    }
}

private fun setStickerOffset(
    tutorialHintOffset: MutableState<IntOffset?>,
    offset: IntOffset,
) {
    tutorialHintOffset.value = offset
}
