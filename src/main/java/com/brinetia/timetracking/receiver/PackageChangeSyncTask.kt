/*
 * Gets the changed-packages DAO from its factory and saves, through saveAll, one ChangedPackages
 * entry constructed with the argument zero.
 */
package com.brinetia.timetracking.receiver

import android.content.Context
import com.brinetia.timetracking.database.ChangedPackagesDao
import com.brinetia.timetracking.model.models.install.ChangedPackages

internal suspend fun packageChangeSyncTask(context: Context) {
    val dao = ChangedPackagesDao.ChangedPackagesDaoFactory.create(context)
    dao.saveAll(arrayOf(ChangedPackages(0)))
}
