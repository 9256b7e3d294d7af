/*
 * Syncs with RETRY_DELAY as interval, then clears session, package and tracker; the sync must come
 * first, since clearing nulls the session it rolls over.
 */
package com.brinetia.timetracking.scheduler.service

internal suspend fun sessionResetTask(service: TimeTrackingService) {
    val packageToTrack = TimeTrackingService.getCurrentPackage(service)
    val retryDelay = TimeTrackingService.getRetryDelay()
    TimeTrackingService.syncSession(service, packageToTrack, retryDelay)
    TimeTrackingService.clearSession(service)
}
