/*
 * With a non-null game it reads the helper's Java class, skipping a null helper; a null game does
 * nothing.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import com.brinetia.hex.TimeTrackingHelper

internal suspend fun gameSessionUpdateTask(
    currentGame: Game?,
    trackingSession: TimeTrackingHelper?,
    service: TimeTrackingService
) {
    if (currentGame != null) {
        trackingSession?.javaClass
    }
}
