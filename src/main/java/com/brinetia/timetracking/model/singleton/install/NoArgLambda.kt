package com.brinetia.timetracking.model.singleton.install

import android.content.Context

internal class NoArgLambda(private val context: Context?) {
    suspend operator fun invoke() {
        InstalledAppManager.refreshInstalledApps()
    }
}
