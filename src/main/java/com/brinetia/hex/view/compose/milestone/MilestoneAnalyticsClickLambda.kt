/*
 * Runs the wrapped onClick first, then builds an AnalyticsTracker from the saved context and
 * tracks HexEvents.laterMilestoneClick(). If onClick throws, no event is tracked.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Context
import com.brinetia.hex.HexEvents
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

internal class MilestoneAnalyticsClickLambda(private val context: Context, private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
        AnalyticsTracker(context).trackEvent(
            HexEvents.laterMilestoneClick()
        )
    }

}
