/*
 * When invoked, suspends on InstalledAppManager.refreshInstalledApps. The captured Context is not
 * passed to that call.
 */
package com.brinetia.timetracking.model.singleton.install

import android.content.Context

internal class RefreshInstalledAppsLambda(private val context: Context?) {
    suspend operator fun invoke() {
        InstalledAppManager.refreshInstalledApps()
    }
}
