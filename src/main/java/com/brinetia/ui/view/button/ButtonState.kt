package com.brinetia.ui.view.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

// State accessors of the button files (the decompiled code reads and writes its states through them).

/** What the press handlers of a button read: whether it is [enabled] and whether it takes a press now ([pressed]: not while it loads). */
internal data class ButtonPressState(val enabled: Boolean, val pressed: Boolean)

internal fun MutableState<Any>.setInteractionState(state: ButtonPressState) {
    value = state
}

internal fun MutableState<Any>.getInteractionState(): ButtonPressState = value as ButtonPressState

internal fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

internal fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun MutableState<Boolean>.toggleState(value: Boolean) {
    this.value = value
}

internal fun readDpState(state: MutableState<Float>): Float = state.value

internal fun writeDpState(state: MutableState<Float>, value: Float) {
    state.value = value
}

internal fun stateColorValue(state: State<Color>): Color = state.value

/**
 * The press offset one frame on: a quarter of the travel from [releasedValue] to [pressedValue], towards [pressedValue]
 * while [enabled] (pressed) and back towards [releasedValue] otherwise, stopping at that limit.
 */
internal fun stepTowardLimit(enabled: Boolean, current: Float, releasedValue: Float, pressedValue: Float): Float {
    val limit = if (enabled) pressedValue else releasedValue
    val step = abs(pressedValue - releasedValue) / 4
    return if (current < limit) minOf(current + step, limit) else maxOf(current - step, limit)
}

/**
 * Corners of [cornerRadius] dp for a button layer [totalHeight] tall, at most half its height so the ends stay round.
 * The layer keeps its corners while it is pressed down by [pressedOffset].
 */
internal fun calculateCornerShape(pressedOffset: Float, totalHeight: Dp, cornerRadius: Int): RoundedCornerShape =
    RoundedCornerShape(minOf(cornerRadius.dp, totalHeight / 2).coerceAtLeast(0.dp))
