package com.brinetia.ui.view.scroll

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

private suspend fun PointerInputScope.detectTapGesturesSuspend(
    baseIndexPage: Int,
    validIndexList: IntRange,
    onHorizontalIndexChange: (Int) -> Unit,
    infinitePagerIndex: MutableState<Int>
) {
    detectTapGestures(onTap = {
        var index: Int = baseIndexPage
        // Extra steps when the current index sits at the start of the range
        index +=
            when (readIndex(infinitePagerIndex)) {
                validIndexList.first -> 2
                validIndexList.first + 1 -> 1
                else -> 0
            }
        val newIndex = readIndex(infinitePagerIndex) + index
        writeIndex(
            infinitePagerIndex,
            newIndex
        )
        onHorizontalIndexChange(newIndex)
    })
}

/** The tap detector of one age item as a pointer-input block ([completion] is the compiled form's, unused). */
internal class DetectTapGesturesSuspend(
    private val baseIndexPage: Int,
    private val validIndexList: IntRange,
    private val onHorizontalIndexChange: (Int) -> Unit,
    private val infinitePagerIndex: MutableState<Int>,
    completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGesturesSuspend(baseIndexPage, validIndexList, onHorizontalIndexChange, infinitePagerIndex)
    }
}
