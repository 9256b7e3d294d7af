/*
 * Runs on every service tick: syncs the tracked package's session, rolling it over at most once
 * per SYNC_INTERVAL.
 */
package com.brinetia.timetracking.scheduler.service

internal suspend fun sessionSyncTask(service: TimeTrackingService) {
    val packageToTrack = TimeTrackingService.getCurrentPackage(service)
    val syncInterval = TimeTrackingService.getSyncInterval()
    TimeTrackingService.syncSession(service, packageToTrack, syncInterval)
}
