/*
 * Inverts the held Boolean; ToggleEffect posts it so that each run flips the flag once.
 */
package com.brinetia.ui.time

import androidx.compose.runtime.MutableState

internal class ToggleLambda(private val toggled: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        toggled.value = !toggled.value
    }
}
