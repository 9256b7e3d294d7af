/*
 * Shows caller-supplied content in a Material modal bottom sheet with rounded top corners and an
 * empty background layer, driven entirely by the given sheet state. The content receives a hide
 * function; back presses while the sheet is visible run the callback, then hide the sheet.
 */
package com.brinetia.ui.view.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * @param state State of this [androidx.compose.material.ModalBottomSheetLayout]
 * @param callback Invoked on back press while the sheet shows, before it is hidden
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BrinetiaBottomSheet(
    state: ModalBottomSheetState,
    callback: () -> Unit = NoOpCallback,
    content: @Composable ColumnScope.(hideSheet: () -> Unit) -> Unit
) {
    // Remembered across recompositions; hide is a suspend call, so both hide paths launch in this
    // scope.
    val coroutineScope = rememberCoroutineScope()
    // Disabled while hidden, so back presses then reach other handlers.
    BackHandler(enabled = state.isVisible) {
        coroutineScope.launch {
            callback()
            state.hide()
        }
    }
    ModalBottomSheetLayout(
        sheetState = state,
        sheetContent = {
            content { coroutineScope.launch { state.hide() } }
        },
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        content = {}
    )
}
