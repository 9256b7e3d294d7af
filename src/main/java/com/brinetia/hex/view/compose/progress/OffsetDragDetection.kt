/*
 * Suspends while listening for drag gestures in this pointer input scope, routing every drag step
 * to a DragOffsetUpdater built from the given callback, calculations and offset states.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset

// only the drag callback is set, start, end and cancel keep their defaults
internal suspend fun PointerInputScope.detectOffsetDrag(
    onOffsetChanged: (IntOffset) -> Unit,
    xPositionCalculation: State<(Float) -> Float>,
    xOffset: MutableState<Float>,
    yPositionCalculation: State<(Float) -> Float>,
    yOffset: MutableState<Float>
) {
    // The caller's MutableState objects are passed through, so the offsets the updater writes are
    // seen by whoever owns those states.
    detectDragGestures(
        onDrag = DragOffsetUpdater(
            onOffsetChanged,
            xPositionCalculation,
            xOffset,
            yPositionCalculation,
            yOffset
        )
    )
}
