/*
 * Asks the tracking provider for its current game, taking the first destructured component, and
 * then calls update on that provider with the supplied context, in that order.
 */
package com.brinetia.timetracking.model.singleton.time

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.hex.DailySession
import com.brinetia.hex.TimeTrackingProvider

internal suspend fun timeSessionCoroutine(
    trackingSession: TimeTrackingProvider,
    context: Context,
    dailySession: DailySession,
    currentGame: Game,
    onComplete: () -> Unit
) {
    val (game) = trackingSession.loadCurrentGame()
    trackingSession.update(context)
}
