package com.brinetia.ui.view.scroll

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

private suspend fun PointerInputScope.detectTapGesturesSuspend(
    itemIndex: Int,
    ageRange: IntRange,
    onAgeSelected: (Int) -> Unit,
    selectedState: MutableState<Int>
) {
    // The tap shifts the current selection by a step rather than setting an absolute index.
    detectTapGestures(onTap = {
        var index: Int = itemIndex
        // Extra steps when the current index sits at the start of the range
        index +=
            when (readIndex(selectedState)) {
                // Example: itemIndex 1 with the selection at ageRange.first moves it to first + 3;
                // at first + 1 it moves to first + 3 as well.
                ageRange.first -> 2
                ageRange.first + 1 -> 1
                else -> 0
            }
        val newIndex = readIndex(selectedState) + index
        writeIndex(
            selectedState,
            newIndex
        )
        onAgeSelected(newIndex)
    })
}

/** The tap detector of one age item as a pointer-input block ([completion] is the compiled form's, unused). */
internal class DetectTapGesturesSuspend(
    private val itemIndex: Int,
    private val ageRange: IntRange,
    private val onAgeSelected: (Int) -> Unit,
    private val selectedState: MutableState<Int>,
    completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    /**
     * Suspends while the detector runs, until the pointer input scope is cancelled.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGesturesSuspend(itemIndex, ageRange, onAgeSelected, selectedState)
    }
}
