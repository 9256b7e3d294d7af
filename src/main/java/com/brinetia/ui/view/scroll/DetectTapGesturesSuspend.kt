package com.brinetia.ui.view.scroll

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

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
