/*
 * Repeatedly waits the session's reset delay, reports the play session and pushes each non-null
 * user into the session's LiveData, running until the calling coroutine is cancelled. Users who
 * are not onboarded leave before anything is tracked.
 */
package com.brinetia.hex.viewModel

import android.content.Context
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.timeTrackingStart
import kotlinx.coroutines.delay

// Reports the session after each delay and publishes every user that comes back
suspend fun userPollingLoop(
    context: Context,
    playSession: PlaySessionViewModel
) {
    if (!UserRepository.isOnboarded(context)) return
    AnalyticsTracker(context).trackEvent(timeTrackingStart())
    delay(playSession.getResetDelay())
    var user: User? = playSession.reportSession(context)
    do {
        // A null report leaves the previously published user in place.
        if (user != null) playSession.getUserLiveDataOf().value = user
        delay(playSession.getResetDelay())
        user = playSession.reportSession(context)
    } while (true)
}
