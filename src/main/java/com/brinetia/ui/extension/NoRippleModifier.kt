package com.brinetia.ui.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A custom clickable modifier that does not display a ripple effect when clicked.
 *
 * @param onClick The callback to invoke when the modifier is clicked.
 * @return A [Modifier] that makes the target clickable without a ripple effect.
 */
fun Modifier.Companion.clickableNoRipple(
    onClick: () -> Unit
) = composed {
    // remember inside composed keeps one interaction source per element across recompositions. A
    // null indication drops the ripple but still handles clicks.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = true,
        onClick = onClick,
    )
}
