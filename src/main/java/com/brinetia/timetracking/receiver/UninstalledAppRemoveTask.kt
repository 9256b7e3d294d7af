/*
 * Handles a removed package in two ordered steps: it first tells InstalledAppManager that packages
 * changed, then marks that package removed in the installed-app repository.
 */
package com.brinetia.timetracking.receiver

import android.content.Context
import com.brinetia.timetracking.database.InstalledAppRepository
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager

internal suspend fun uninstalledAppRemoveTask(context: Context, packageName: String) {

    InstalledAppManager.onPackagesChanged(context)

    val repository = InstalledAppRepository.InstalledAppRepositoryFactory.create(context)

    repository.markRemoved(packageName)
}
