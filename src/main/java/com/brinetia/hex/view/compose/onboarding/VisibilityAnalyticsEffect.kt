/*
 * Logs the launch sheet show event if the sheet is visible when called, building a fresh
 * AnalyticsTracker from the context each time; a hidden sheet logs nothing.
 */
package com.brinetia.hex.view.compose.onboarding

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import com.brinetia.hex.HexEvents
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

suspend fun VisibilityAnalyticsEffect(
    sheetState: ModalBottomSheetState,
    context: Context
) {
    if (sheetState.isVisible) {
        AnalyticsTracker(context).trackEvent(HexEvents.launchBottomSheetShow())
    }
}
