package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The positive button's flag: its content shows the download icon while it is set, and clears it when the text overflows
internal fun readFlag(state: State<Boolean>): Boolean = state.value

internal fun clearFlag(state: MutableState<Boolean>) {
    state.value = false
}
