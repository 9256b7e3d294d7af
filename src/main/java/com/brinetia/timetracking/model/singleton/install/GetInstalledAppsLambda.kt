/*
 * Captures a Context and the onlyTrackable and skipCache flags. When invoked, it passes them in
 * that order to InstalledAppManager.getInstalledApps and returns the result.
 */
package com.brinetia.timetracking.model.singleton.install

import android.content.Context

internal class GetInstalledAppsLambda(
    private val context: Context?,
    private val onlyTrackable: Boolean,
    private val skipCache: Boolean
) {
    suspend operator fun invoke(): Any? {
        return InstalledAppManager.getInstalledApps(context, onlyTrackable, skipCache)
    }
}
