/*
 * When invoked, suspends and returns InstalledAppManager.getInstalledAppsJson for the captured,
 * possibly null Context.
 */
package com.brinetia.timetracking.model.singleton.install

import android.content.Context

internal class GetInstalledAppsJsonLambda(private val context: Context?) {
    suspend operator fun invoke(): Any? {
        return InstalledAppManager.getInstalledAppsJson(context)
    }
}
