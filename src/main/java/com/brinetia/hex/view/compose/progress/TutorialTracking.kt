package com.brinetia.hex.view.compose.progress

import android.content.Context
import androidx.compose.runtime.State
import com.brinetia.hex.HexEvents
import com.brinetia.hex.TimeConversions
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import kotlinx.coroutines.delay

// while the tutorial is visible: logs it shown, waits ten seconds, then logs it hidden
internal suspend fun trackTutorialVisibility(
    context: Context,
    tutorialVisible: State<Boolean>
) {
    if (!tutorialVisible.value) return

    //track tutorial show and hidden
    val analyticsTracker = AnalyticsTracker(context)
    analyticsTracker.trackEvent(HexEvents.showTutorial())

    val delayInMillis = TimeConversions.secondsToMillis(10)
    // If the coroutine is cancelled during this wait, delay throws and the hide event is never
    // logged.
    delay(delayInMillis)
    if (!tutorialVisible.readState()) return

    AnalyticsTracker(context).trackEvent(HexEvents.hideTutorial())
}
