/*
 * Keeps a modal sheet up for a minimum time, using a deadline shared through a mutable reference.
 * Whenever the sheet is shown with the deadline passed, a new deadline is set deadlineIncrement ms
 * ahead; hiding before it re-shows the sheet, and the first hide after it runs callback.
 */
package com.brinetia.ui.view.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps the sheet shown until [deadline] has passed; once it is hidden after that, [callback] runs.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun CoroutineScope.observeSheetValueFlow(
    sheetState: ModalBottomSheetState,
    deadline: Ref.LongRef,
    callback: () -> Unit,
    deadlineIncrement: Long
) {
    snapshotFlow { sheetState.currentValue }.collectLatest { value ->
        if (value == ModalBottomSheetValue.Hidden) {
            if (deadline.element > System.currentTimeMillis()) {
                sheetState.show()
            } else if (deadline.element > 0L) {
                callback()
                // Zero marks the callback as spent, so later hides do nothing until the sheet
                // shows again and a new deadline is set.
                deadline.element = 0L
            }
        } else if (deadline.element <= System.currentTimeMillis()) {
            deadline.element = System.currentTimeMillis() + deadlineIncrement
        }
    }
}
