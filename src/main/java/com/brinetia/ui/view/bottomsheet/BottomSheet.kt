package com.brinetia.ui.view.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlin.jvm.internal.Ref

/**
 * [BrinetiaBottomSheet] for [state]; [onDismiss] runs on back press while the sheet shows, before it is hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheet(
    state: ModalBottomSheetState,
    onDismiss: () -> Unit = NoOpCallback,
    content: @Composable ColumnScope.(hideSheet: () -> Unit) -> Unit
) = BrinetiaBottomSheet(state = state, callback = onDismiss, content = content)

/**
 * State of a sheet that starts hidden and opens fully; [onHidden] (if any) runs each time the sheet is hidden after it was shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberBottomSheetState(onHidden: (() -> Unit)?): ModalBottomSheetState {
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val callback by rememberUpdatedState(onHidden ?: NoOpCallback)
    LaunchedEffect(state) {
        observeSheetValueFlow(state, Ref.LongRef(), { callback() }, ZeroLongSupplier())
    }
    return state
}
