package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The decompiled state accessors (readFloatStateSecond, setOffsetState, readDragCallback ...) are these two,
// each imported under the name its caller uses
internal fun <T> State<T>.readState(): T = value

internal fun <T> MutableState<T>.writeState(value: T) {
    this.value = value
}
