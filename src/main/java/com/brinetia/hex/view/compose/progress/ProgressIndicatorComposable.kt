/*
 * Composable that forwards a user, an XP requirement, spacing, a screen size, level text, a swipe
 * flag and two swipe callbacks to progressStickerLayoutEntry, holding no state itself.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.brinetia.hex.model.models.User

@Composable
internal fun ProgressSticker(
    user: User,
    xpRequired: Int,
    spaceX: Dp,
    spaceY: Dp,
    screenSize: Pair<Float, Float>,
    userLevel: String,
    userIconSize: Dp,
    isSwipingState: Boolean,
    setNotSwiping: () -> Unit,
    setIsSwiping: (Float) -> Unit
) {
    // Nothing is converted here: Dp values stay in Dp, and screenSize keeps whatever units the
    // caller used.
    progressStickerLayoutEntry(
        user = user,
        xpRequired = xpRequired,
        spaceX = spaceX,
        spaceY = spaceY,
        screenSize = screenSize,
        userLevel = userLevel,
        userIconSize = userIconSize,
        isSwipingState = isSwipingState,
        setNotSwiping = setNotSwiping,
        setIsSwiping = setIsSwiping
    )
}
