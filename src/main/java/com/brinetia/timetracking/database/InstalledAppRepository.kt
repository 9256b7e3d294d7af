package com.brinetia.timetracking.database

import android.content.Context
import com.brinetia.hex.ConnectivityUtils
import com.brinetia.hex.InstallTracker
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState.INSTALLED
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState.UNKNOWN
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager

/**
 * Repository abstracting access to the installed_app DAO.
 * Create using the [InstalledAppRepositoryFactory.create] function.
 */
internal class InstalledAppRepository(private val dao: InstallTracker) : InstallTracker {
    /**
     * Attempts to refresh the stored list of installed apps
     * using [InstalledAppManager.getInstalledApps].
     * If the stored list is empty or invalid, uses [insertAll] to insert a valid list.
     * Otherwise it uses the saved values found in the database when possible.
     *
     * @param context current application context
     */
    suspend fun refreshInstalledApps(context: Context): List<InstalledApp> {
        // If there's no network connection, return scanned on-the-fly list
        if (ConnectivityUtils.isConnected(context).not())
            // Offline, the database is neither read nor written. A failed scan yields an empty
            // list.
            return InstalledAppManager.getInstalledApps(context) ?: listOf()

        return getAll().let {
            // If database empty or equal to just this app package, rescan the installed apps
            if (it.isEmpty()
                || (it.size == 1 && it[0].packageName == context.packageName)) {
                val apps = InstalledAppManager.getInstalledApps(context)

                // Inserts the installed apps if there were valid results
                if (apps != null) {
                    // The scanned list is returned directly instead of being read back.
                    insertAll(apps.toTypedArray())
                    apps
                } else {
                    // The scan failed, so whatever is stored is returned, possibly an empty list.
                    getAll()
                }
            } else {
                getAll()
            }
        }
    }

    /**
     * Updates a single installed app in the dao.
     * If the app can be found, [installedApp] copies from the stored entry before
     * the install table is updated.
     *
     * @param installedApp the installed app to update in the dao
     */
    suspend fun updateInstalledApp(installedApp: InstalledApp) {
        // With no stored entry, the app is inserted exactly as passed.
        findByPid(installedApp.packageName)?.let {
            installedApp.copyFrom(it)
        }

        insertAll(arrayOf(installedApp))
    }

    /**
     * Queries the repository, returns `true` if the app is stored as installed.
     *
     * @param pid package ID (typically package name)
     * @param includeUnknown if `true`, also considers [InstallState.UNKNOWN].
     */
    suspend fun isInstalled(pid: String, includeUnknown: Boolean): Boolean {
        val installedAppMatchingPid = findByPid(pid)

        return installedAppMatchingPid?.let {
            // A package with no stored row is never reported as installed.
            it.state == INSTALLED || (includeUnknown && it.state == UNKNOWN)
        } ?: false
    }

    suspend fun markRemoved(pid: String) {
        // A REMOVED row is written even when the package was never stored.
        val removedApp = InstalledApp(pid, InstallState.REMOVED)
        findByPid(pid)?.let {
            removedApp.copyFrom(it)
        }

        insertAll(arrayOf(removedApp))
    }

    // region dao accessors
    override suspend fun findByPidAndState(
        pid: String?,
        state: InstalledApp.InstallState?
    ): List<InstalledApp> {
        return dao.findByPidAndState(pid, state)
    }

    override suspend fun findByPid(pid: String?): InstalledApp? {
        return dao.findByPid(pid)
    }

    override suspend fun getAll(): List<InstalledApp> {
        return dao.getAll()
    }

    override suspend fun insertAll(installedApps: Array<InstalledApp>) {
        dao.insertAll(installedApps)
    }
    // endregion

    object InstalledAppRepositoryFactory {
        fun create(context: Context): InstalledAppRepository {
            // Gets database instance and wraps its installed app dao
            val db = AppDatabase.getDatabase(context)

            // Every repository wraps the shared database instance from getDatabase.
            return InstalledAppRepository(db.installedAppDao())
        }
    }
}
