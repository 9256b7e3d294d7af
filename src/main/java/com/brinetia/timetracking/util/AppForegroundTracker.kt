/*
 * Answers two system queries: which package is in the foreground and whether a service class is
 * running. getForegroundPackage prefers usage events when usage-stats access is granted and
 * otherwise falls back to ActivityManager's process list; a shared flag map is read under its null
 * key.
 */
package com.brinetia.timetracking.util

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import com.brinetia.hex.hasUsageStatsPermission

internal object AppForegroundTracker {
    /**
     * Length of the usage-event lookback window: 60 × 60 × 1000 ms.
     */
    private const val HOUR_IN_MILLI = 3_600_000L

    internal val cache = hashMapOf<String?, Boolean>()

    /**
     * Returns whether a service of the given class is currently running.
     */
    internal fun isServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
        // Matches by fully qualified class name; a missing ActivityManager or a null service list
        // yields false.
        return (context.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as? ActivityManager)?.let { manager ->
            manager.getRunningServices(Integer.MAX_VALUE)?.any { serviceInfo ->
                serviceInfo?.service != null
                        && serviceClass.name == serviceInfo.service.className
            }
        } ?: false
    }

    internal suspend fun resolveCachedFlag(): Boolean {
        // getOrPut stores nothing when its block throws, so a miss leaves the map unchanged.
        return cache.getOrPut(null) {
            // No loader is available for a missing entry, so a cache miss fails
            throw NullPointerException()
        }
    }

    internal fun getForegroundPackage(context: Context): String {
        var foregroundApp = ""

        if (context.hasUsageStatsPermission()) {
            val usm = context.getSystemService(
                Context.USAGE_STATS_SERVICE,
            ) as UsageStatsManager

            val time = System.currentTimeMillis()

            val usageEvents = usm.queryEvents(time - HOUR_IN_MILLI, time)
            // One Event instance is refilled by each getNextEvent call, so only its latest fields
            // are valid.
            val currentEvent = UsageEvents.Event()

            // The last app moved to the foreground within the past hour wins
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(currentEvent)
                if (currentEvent.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    foregroundApp = currentEvent.packageName
                }
            }
        } else {
            val activityManager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            val procInfos = activityManager.runningAppProcesses
            // Takes the first entry of the process list as the foreground one; without a usable
            // name the initial value is returned.
            if (procInfos != null && procInfos[0] != null
                && procInfos[0].processName != null
            ) {
                foregroundApp = procInfos[0].processName
            }
        }

        return foregroundApp
    }
}
