package com.brinetia.ui.view.dialog

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Shows ([visible] true) or hides what [state] controls.
 */
internal fun setVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

/**
 * The callback a dialog of [type] runs when the caller gives none: it does nothing.
 */
internal fun getDefaultCallback(@Suppress("UNUSED_PARAMETER") type: String): (Context) -> Unit = EmptyContextCallback
