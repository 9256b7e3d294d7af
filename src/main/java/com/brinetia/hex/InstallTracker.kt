package com.brinetia.hex

import com.brinetia.timetracking.model.models.install.InstalledApp

/**
 * Access to the stored installed apps (the installed_app table).
 */
interface InstallTracker {
    /** Every stored app. */
    suspend fun getAll(): List<InstalledApp>

    /** Inserts the apps, replacing the stored rows of the same package. */
    suspend fun insertAll(installedApps: Array<InstalledApp>)

    /** The stored apps whose package and state match [pid] and [state]. */
    suspend fun findByPidAndState(pid: String?, state: InstalledApp.InstallState?): List<InstalledApp>

    /** The stored app of package [pid], if any. */
    suspend fun findByPid(pid: String?): InstalledApp?
}
