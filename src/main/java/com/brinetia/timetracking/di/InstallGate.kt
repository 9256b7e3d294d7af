/*
 * Declares an initialize hook that takes a Context. Bootstrap asks InstalledAppManager to update
 * app status from usage with null, then returns a pair of nulls.
 */
package com.brinetia.timetracking.di

import android.content.Context
import com.brinetia.hex.TimeConversions
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager

interface InstallGate {

    fun initialize(context: Context)

    object Bootstrap {

        suspend fun runBootstrap(): Pair<Any?, Any?> {
            InstalledAppManager.updateAppStatusFromUsage(null)
            return Pair(null, null)
        }

    }

    object Initializer {
        private val INSTALL_INTERVAL_MS = TimeConversions.secondsToMillis(90)
    }
}
