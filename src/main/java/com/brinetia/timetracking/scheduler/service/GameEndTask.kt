/*
 * Converts the play session to a daily session, loads the provider's current game, hands it to
 * onGameLoaded, then updates the provider with the service.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import com.brinetia.hex.PlaySession
import com.brinetia.hex.TimeTrackingProvider

internal suspend fun gameEndTask(
    trackingSession: TimeTrackingProvider,
    service: TimeTrackingService,
    session: PlaySession,
    currentGame: Game
) {
    val dailySession = session.toDailySession()

    val (game) = trackingSession.loadCurrentGame()
    TimeTrackingService.onGameLoaded(service, game)
    trackingSession.update(service)
}
