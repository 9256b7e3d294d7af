/*
 * Records a package as installed: it builds the repository from the context through its factory,
 * then passes an InstalledApp with the INSTALLED state to updateInstalledApp.
 */
package com.brinetia.timetracking.receiver

import android.content.Context
import com.brinetia.timetracking.database.InstalledAppRepository
import com.brinetia.timetracking.model.models.install.InstalledApp

internal suspend fun installedAppInsertTask(context: Context, packageName: String) {
    val repository = InstalledAppRepository.InstalledAppRepositoryFactory.create(context)
    val app =
        InstalledApp(packageName, InstalledApp.InstallState.INSTALLED)

    repository.updateInstalledApp(app)
}
