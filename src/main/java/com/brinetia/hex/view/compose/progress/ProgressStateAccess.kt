package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Read and write a state's value; some callers import them under a name that says which state they hold
internal fun <T> State<T>.readState(): T = value

internal fun <T> MutableState<T>.writeState(value: T) {
    this.value = value
}
