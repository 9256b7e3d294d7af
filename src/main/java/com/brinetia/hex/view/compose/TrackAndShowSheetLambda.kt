/*
 * Click handler for the progress meter: it logs a click event, then launches a coroutine that
 * shows the bottom sheet.
 */
package com.brinetia.hex.view.compose

import android.content.Context

import androidx.compose.material.ModalBottomSheetState

import com.brinetia.hex.HexEvents
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class TrackAndShowSheetLambda(
	private val context: Context,
	private val scope: CoroutineScope,
	private val sheetState: ModalBottomSheetState
) : () -> Unit {
	override fun invoke() {
		AnalyticsTracker(context).trackEvent(event = HexEvents.progressMeterClick())
		// Unlike ShowSheetIfAllowedCoroutine, this shows the sheet without checking the
		// repository's loading flag.
		scope.launch { sheetState.show() }
	}
}
