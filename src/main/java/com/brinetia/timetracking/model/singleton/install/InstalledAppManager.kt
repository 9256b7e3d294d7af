package com.brinetia.timetracking.model.singleton.install

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.brinetia.common.model.models.game.Game
import com.brinetia.hex.TimeConversions
import com.brinetia.hex.hasUsageStatsPermission
import com.brinetia.timetracking.database.InstalledAppRepository
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Scans the packages installed on the device (PackageManager) and answers install questions
 * from that scan and from the stored installed apps ([InstalledAppRepository]).
 */
object InstalledAppManager {
    private const val USAGE_WINDOW_DAYS = 30

    /** The last scan of the PackageManager, reused until [refreshInstalledApps] drops it. */
    @Volatile
    private var cachedPackages: List<PackageInfo>? = null

    /**
     * The installed apps, as [InstallState.INSTALLED] entries stamped with their install time.
     *
     * @param onlyTrackable if `true`, leaves out system apps (unless the user updated them)
     * @param skipCache if `true`, scans again instead of reusing the last scan
     * @return `null` without a context or when the PackageManager could not be read
     */
    suspend fun getInstalledApps(
        context: Context?,
        onlyTrackable: Boolean = true,
        skipCache: Boolean = false
    ): List<InstalledApp>? {
        if (context == null) return null
        val packages = (if (skipCache) null else cachedPackages)
            ?: scanPackages(context)?.also { cachedPackages = it }
            ?: return null

        return packages
            .filter { !onlyTrackable || isTrackable(it) }
            .map { info ->
                InstalledApp(info.packageName, InstallState.INSTALLED).also { it.firstPlay = info.firstInstallTime }
            }
    }

    /** The stored (or else scanned) apps that are not removed, as `{ packageName: app.toJson() }`. */
    suspend fun getInstalledAppsJson(context: Context?): JSONObject? {
        if (context == null) return null
        val json = JSONObject()
        InstalledAppRepository.InstalledAppRepositoryFactory.create(context)
            .refreshInstalledApps(context)
            .filter { it.state != InstallState.REMOVED }
            .forEach { app -> app.toJson()?.let { json.put(app.packageName, it) } }
        return json
    }

    suspend fun isGameInstalled(context: Context?, game: Game?, userPresent: Boolean): Boolean =
        isPackageInstalled(context, game?.packageName, userPresent)

    /**
     * Whether [packageName] is installed: stored as installed (also as unknown when [userPresent]),
     * or found by a scan of all packages.
     */
    suspend fun isPackageInstalled(context: Context?, packageName: String?, userPresent: Boolean): Boolean {
        if (context == null || packageName == null) return false
        val repository = InstalledAppRepository.InstalledAppRepositoryFactory.create(context)
        if (repository.isInstalled(packageName, userPresent)) return true
        return getInstalledApps(context, onlyTrackable = false)?.any { it.packageName == packageName } ?: false
    }

    /** Drops the cached scan; the next [getInstalledApps] scans again. */
    fun refreshInstalledApps() {
        cachedPackages = null
    }

    /** A package was added, removed or changed: scans again. */
    suspend fun onPackagesChanged(context: Context?) {
        refreshInstalledApps()
        getInstalledApps(context, skipCache = true)
    }

    /** Stores, for each stored app, when it was last used (usage stats of the past 30 days). */
    suspend fun updateAppStatusFromUsage(context: Context?) {
        if (context == null || !context.hasUsageStatsPermission()) return
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
            ?: return
        val now = System.currentTimeMillis()
        val usage = withContext(Dispatchers.IO) {
            usageStatsManager.queryAndAggregateUsageStats(now - TimeConversions.daysToMillis(USAGE_WINDOW_DAYS), now)
        }
        val repository = InstalledAppRepository.InstalledAppRepositoryFactory.create(context)
        val updated = repository.getAll().filter { app ->
            val lastTimeUsed = usage[app.packageName]?.lastTimeUsed ?: 0L
            (lastTimeUsed > app.lastUpdate).also { if (it) app.lastUpdate = lastTimeUsed }
        }
        if (updated.isNotEmpty()) repository.insertAll(updated.toTypedArray())
    }

    private suspend fun scanPackages(context: Context): List<PackageInfo>? = withContext(Dispatchers.IO) {
        try {
            context.packageManager.getInstalledPackages(0)
        } catch (e: RuntimeException) {
            // The package list can exceed the binder transaction limit
            null
        }
    }

    private fun isTrackable(info: PackageInfo): Boolean {
        val flags = info.applicationInfo?.flags ?: 0
        return flags and ApplicationInfo.FLAG_SYSTEM == 0 || flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
    }
}
