/*
 * Coroutine body that shows the bottom sheet only while the repository is not loading.
 */
package com.brinetia.hex.view.compose

import androidx.compose.material.ModalBottomSheetState

import com.brinetia.hex.UserUnitsState

import kotlinx.coroutines.CoroutineScope

private class ShowSheetIfAllowedCoroutine(
	private val repository: UserUnitsState,
	private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// While loading is true, nothing happens and nothing is scheduled to try again later.
		if (!repository.loading) {
			sheetState.show()
		}
	}
}
