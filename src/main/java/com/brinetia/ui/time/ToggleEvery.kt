/*
 * Returns a Boolean that keeps flipping: it stays false for longDelay ms, then true for shortDelay
 * ms.
 */
package com.brinetia.ui.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun toggleEvery(shortDelay: Long, longDelay: Long): Boolean {
    val toggledState = remember { mutableStateOf(false) }
    val toggled = toggledState.value
    val toggleEffect = ToggleEffect(shortDelay, longDelay, toggledState)
    // The effect is keyed on the current value, so each flip disposes the old effect and schedules
    // the next flip.
    DisposableEffect(toggled, toggleEffect)
    return toggledState.value
}
