package com.brinetia.hex.view.compose.progress

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brinetia.hex.HexEvents
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import kotlinx.coroutines.delay

/**
 * Sets the flag for the given duration and logs an event when it is set and when it is cleared.
 */
internal suspend fun FlashProgressCoroutine(
    progressMax: Int,
    context: Context,
    durationMillis: Long,
    showHex: MutableState<Boolean>
) {
    // Without a positive maximum nothing is shown and no events are logged.
    if (progressMax <= 0) return

    showHex.writeState(true)
    AnalyticsTracker(context = context).trackEvent(HexEvents.showNotification())
    // Cancellation during this delay leaves the flag true and skips the hide event.
    delay(durationMillis)
    showHex.writeState(false)
    AnalyticsTracker(context = context).trackEvent(HexEvents.hideNotification())
}
