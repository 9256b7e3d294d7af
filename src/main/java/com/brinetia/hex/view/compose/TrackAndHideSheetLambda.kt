/*
 * Accept handler for the bottom sheet: it logs an accept event, then in a coroutine hides the
 * sheet, refreshes the repository and calls onComplete.
 */
package com.brinetia.hex.view.compose

import android.content.Context

import androidx.compose.material.ModalBottomSheetState

import com.brinetia.hex.HexEvents
import com.brinetia.hex.UserUnitsState
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class TrackAndHideSheetLambda(
	private val context: Context,
	private val scope: CoroutineScope,
	private val sheetState: ModalBottomSheetState,
	private val repository: UserUnitsState,
	private val onComplete: () -> Unit
) : () -> Unit {
	override fun invoke() {
		// Tracking runs synchronously before the coroutine starts, so the event is logged even if
		// hiding or refreshing fails later.
		AnalyticsTracker(context).trackEvent(event = HexEvents.launchBottomSheetAccept())
		// The steps run in order: refresh waits for the hide to finish, and onComplete waits for
		// refresh.
		scope.launch {
			sheetState.hide()
			repository.refresh()
			onComplete.invoke()
		}
	}
}
