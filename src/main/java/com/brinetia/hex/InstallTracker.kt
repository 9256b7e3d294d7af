package com.brinetia.hex

import com.brinetia.timetracking.model.models.install.InstalledApp

/**
 * Access to the stored installed apps (the installed_app table).
 */
interface InstallTracker {
    /** Every stored app. */
    suspend fun syncInstalledApps(): List<InstalledApp>

    /** Inserts the apps, replacing the stored rows of the same package. */
    suspend fun reportInstalledApps(installedApps: Array<InstalledApp>)

    /** The stored apps whose package and state match [pid] and [state]. */
    suspend fun trackInstall(pid: String?, state: InstalledApp.InstallState?): List<InstalledApp>

    /** The stored app of package [pid], if any. */
    suspend fun removeInstall(pid: String?): InstalledApp?
}
