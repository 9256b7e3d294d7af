/*
 * Takes the service, a play session, a game and an end flag, and returns at once.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import com.brinetia.hex.PlaySession

internal suspend fun gameSessionStopTask(
    service: TimeTrackingService,
    session: PlaySession,
    currentGame: Game,
    endPlaySession: Boolean
) {
}
