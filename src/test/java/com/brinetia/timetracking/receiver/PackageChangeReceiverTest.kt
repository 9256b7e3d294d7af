@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.timetracking.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.timetracking.database.AppDatabase
import com.brinetia.timetracking.database.ChangedPackagesDao
import com.brinetia.timetracking.database.InstalledAppRepository
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackageChangeReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val brinetia = "com.brinetia.brinetia"

    @Before
    fun freshDatabase() {
        // getDatabase keeps one instance per process; each test has its own application
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Delivers the package broadcast to the receiver the manifest declares for [action]. Robolectric registers
     * manifest receivers with their actions only, so a `package:` intent would not match their filter.
     */
    private fun broadcast(action: String) {
        val receivers = shadowOf(context as Application).registeredReceivers
            .filter { it.intentFilter.hasAction(action) }.map { it.broadcastReceiver }
        assertEquals(listOf(PackageChangeReceiver::class.java), receivers.map { it.javaClass })
        receivers.single().onReceive(context, Intent(action, Uri.fromParts("package", brinetia, null)))
    }

    /** The receiver's tasks run on Dispatchers.IO: waits (10 s at most) until [done]. */
    private fun await(done: suspend () -> Boolean) = runBlocking {
        val deadline = System.nanoTime() + 10_000_000_000L
        while (!done() && System.nanoTime() < deadline) Thread.sleep(20)
        assertTrue(done())
    }

    @Test
    fun addedAndRemovedBroadcastsKeepTheInstalledAppRows() = runBlocking {
        val repository = InstalledAppRepository.InstalledAppRepositoryFactory.create(context)
        val changedPackages = ChangedPackagesDao.ChangedPackagesDaoFactory.create(context)
        assertFalse(UserRepository().hasBrinetiaInstalled(context))

        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = brinetia
            applicationInfo = ApplicationInfo().apply { packageName = brinetia }
        })
        broadcast(Intent.ACTION_PACKAGE_ADDED)
        // the sync task, last, stores a changed_packages row
        await { changedPackages.loadLatest() != null }
        assertEquals(InstallState.INSTALLED, repository.findByPid(brinetia)?.state)
        assertTrue(repository.isInstalled(brinetia, false))
        assertTrue(UserRepository().hasBrinetiaInstalled(context))
        val added = changedPackages.loadLatest()!!.timestamp

        shadowOf(context.packageManager).removePackage(brinetia)
        broadcast(Intent.ACTION_PACKAGE_REMOVED)
        await { changedPackages.loadLatest()!!.timestamp > added }
        assertEquals(InstallState.REMOVED, repository.findByPid(brinetia)?.state)
        assertFalse(repository.isInstalled(brinetia, true))
        assertFalse(UserRepository().hasBrinetiaInstalled(context))
    }
}
