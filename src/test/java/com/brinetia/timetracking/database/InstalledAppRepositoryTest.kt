@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.timetracking.database

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.brinetia.timetracking.model.models.install.ChangedPackages
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstalledAppRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = InstalledAppRepository(db.installedAppDao())

    @After
    fun close() = db.close()

    private fun install(name: String) = shadowOf(context.packageManager).installPackage(PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().apply { packageName = name }
    })

    @Test
    fun stateConvertersMapEachStateAndRejectOtherText() {
        for (state in InstallState.values()) {
            assertEquals(state.name, InstalledAppDao.stateToString(state))
            assertEquals(state, InstalledAppDao.stateFromString(state.name))
        }
        assertNull(InstalledAppDao.stateFromString(null))
        assertThrows(IllegalArgumentException::class.java) { InstalledAppDao.stateFromString("installed") }
    }

    @Test
    fun isInstalledCountsUnknownOnlyWhenAskedAndUpdatesKeepTheStoredStats() = runBlocking {
        repository.insertAll(arrayOf(
            InstalledApp("com.example.unknown"),
            InstalledApp("com.example.game", InstallState.INSTALLED).apply { launchCount = 7; day1Time = 60L }))
        assertFalse(repository.isInstalled("com.example.unknown", false))
        assertTrue(repository.isInstalled("com.example.unknown", true))
        assertTrue(repository.isInstalled("com.example.game", false))
        assertFalse(repository.isInstalled("com.example.absent", true))

        repository.markRemoved("com.example.game")
        val removed = repository.findByPid("com.example.game")!!
        assertEquals(InstallState.REMOVED, removed.state)
        assertEquals(7, removed.launchCount)
        assertFalse(repository.isInstalled("com.example.game", true))

        repository.updateInstalledApp(InstalledApp("com.example.game", InstallState.INSTALLED))
        assertTrue(repository.isInstalled("com.example.game", false))
        assertEquals(60L, repository.findByPid("com.example.game")!!.day1Time)
    }

    @Test
    fun refreshStoresAScanOnlyWhileTheStoreHoldsNoOtherApp() = runBlocking {
        install("com.example.one")
        InstalledAppManager.refreshInstalledApps()
        repository.insertAll(arrayOf(InstalledApp(context.packageName, InstallState.INSTALLED)))

        val scanned = repository.refreshInstalledApps(context).map { it.packageName }
        assertTrue("com.example.one" in scanned)
        assertEquals(scanned.toSet(), repository.getAll().map { it.packageName }.toSet())

        install("com.example.two")
        InstalledAppManager.refreshInstalledApps()
        val stored = repository.refreshInstalledApps(context).map { it.packageName }
        assertEquals(scanned.toSet(), stored.toSet())
    }

    @Test
    fun loadLatestAnswersTheLatestChangedPackagesRow() = runBlocking {
        val dao = db.changedPackagesDao()
        assertNull(dao.loadLatest())
        dao.saveAll(arrayOf(
            ChangedPackages(1, listOf("a"), 2_000L),
            ChangedPackages(2, listOf("b", "c"), 3_000L),
            ChangedPackages(3, listOf(), 1_000L)))
        val latest = dao.loadLatest()!!
        assertEquals(2, latest.version)
        assertEquals(listOf("b", "c"), latest.changedPackages)
    }
}
