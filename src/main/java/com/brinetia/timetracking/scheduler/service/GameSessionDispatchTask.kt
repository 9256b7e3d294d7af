/*
 * Switches to the main dispatcher and runs gameSessionUpdateTask with a null game and a null
 * helper, so the update takes its null-game branch and returns without acting.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import com.brinetia.hex.TimeTrackingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun gameSessionDispatchTask(service: TimeTrackingService) {
    val (currentGame, trackingSession) = Pair<Game?, TimeTrackingHelper?>(null, null)

    withContext(Dispatchers.Main) {
        gameSessionUpdateTask(
            currentGame = currentGame,
            trackingSession = trackingSession,
            service = service,
        )
    }
}
