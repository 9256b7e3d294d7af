package com.brinetia.hex.view.compose.progress

import android.content.Context
import com.brinetia.hex.AnalyticsEvent
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.view.activity.HexActivity

/**
 * Records the close event and hides the hex in the activity.
 */
internal class CloseProgressMeterAction(
    private val context: Context,
    private val activity: HexActivity
) : () -> Unit {

    override fun invoke() {
        // A new tracker is built on each close, and the event is logged before the hex is hidden.
        AnalyticsTracker(context = context).trackEvent(AnalyticsEvent("PROGRESS_METER_CLOSE"))
        activity.hideHex(true)
    }
}
