/*
 * Plain callback that starts a coroutine in the given scope to show the bottom sheet, so it
 * returns before the sheet has finished showing.
 */
package com.brinetia.hex.view.compose

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowSheetLambda(
	private val scope: CoroutineScope,
	private val sheetState: ModalBottomSheetState
) : () -> Unit {
	override fun invoke() {
		scope.launch { sheetState.show() }
	}
}
