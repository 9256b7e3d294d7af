package com.brinetia.timetracking.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives package added / removed / changed broadcasts (declared in the manifest) and runs
 * the insert, remove and sync tasks off the main thread.
 */
class PackageChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart ?: return
        // An update sends REMOVED then ADDED, both with EXTRA_REPLACING: the app stays installed
        val replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
        val appContext = context.applicationContext
        // null when onReceive is called directly rather than for a broadcast
        val pendingResult: PendingResult? = goAsync()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The cached scan no longer matches the device
                InstalledAppManager.refreshInstalledApps()
                when (intent.action) {
                    Intent.ACTION_PACKAGE_ADDED -> installedAppInsertTask(appContext, packageName)
                    Intent.ACTION_PACKAGE_REMOVED -> if (!replacing) {
                        uninstalledAppRemoveTask(appContext, packageName)
                    }
                }
                packageChangeSyncTask(appContext)
            } finally {
                pendingResult?.finish()
            }
        }
    }
}
