package com.brinetia.hex.viewModel

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brinetia.common.util.storage.PreferenceStore
import com.brinetia.common.util.storage.dataStore
import com.brinetia.hex.DailySessionTracker
import com.brinetia.hex.Hex
import com.brinetia.hex.api.model.ConfigFetcher
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.stub.HexApiServer
import com.brinetia.hex.view.activity.HexActivity
import com.mixpanel.android.mpmetrics.MPConfig
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaySessionViewModelTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: HexApiServer
    private val events = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server = HexApiServer.start()
        System.setProperty("hex.api.baseUrl", server.baseUrl)
        MPConfig.getInstance(context).setServerURL(server.baseUrl.trimEnd('/'))
        UserRepository.cachedUserId = null
        DailySessionTracker.currentSession = null
        Hex.onEventCallback = Hex.OnEventCallback { events += it }
        runBlocking {
            context.dataStore.edit { it.clear() }
            PreferenceStore.putString(context, "user_id", HUID)
        }
    }

    @After
    fun tearDown() {
        Hex.onEventCallback = null
        server.stop()
    }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun units() = rule.onAllNodesWithContentDescription("Brinetia units").fetchSemanticsNodes()
        .firstOrNull()?.config?.getOrNull(SemanticsProperties.Text)?.joinToString()

    // The network answers come back on the main looper: run what is due while waiting
    private fun waitFor(what: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); what() }

    @Test
    fun loopReportsThePlayTimeAndTheStickerFollowsTheStandIn() {
        // 97 units played on an earlier day: the next 3 s reach the first milestone
        runBlocking {
            ConfigFetcher.instance.login(context)
            ConfigFetcher.instance.configHolder.createApiService(context).addTime(97_000)
            UserRepository.acceptTerms(context)
        }
        ActivityScenario.launch(HexActivity::class.java).use {
            waitFor { events.contains("TIME_TRACKING_START") && units() == "97" }
            advance(3)
            waitFor { units() == "100" }
            assertEquals(100_000L, server.getTimePlayed(HUID))
            waitFor { events.contains("MILESTONE_SHOW") }

            // the background ends the session; back after the time-out is a resume, and only the time after it counts
            it.moveToState(Lifecycle.State.CREATED)
            assertTrue(events.contains("TIME_TRACKING_STOP"))
            advance(61)
            it.moveToState(Lifecycle.State.RESUMED)
            assertTrue(events.contains("ADD_TIME_RESUMED"))
            advance(3)
            waitFor { units() == "103" }
            assertEquals(103_000L, server.getTimePlayed(HUID))

            // a failed report is tracked and the loop goes on
            server.setDown(true)
            advance(4)
            waitFor { events.contains("ADD_TIME_FAIL") }
            server.setDown(false)
            advance(4)
            waitFor { server.getTimePlayed(HUID) > 103_000L }
        }
    }

    @Test
    fun timeKeptWhileApiUnavailableIsSentWithTheNextReport() {
        runBlocking { UserRepository().login(context) }
        val viewModel = PlaySessionViewModel().apply { startSession(context) }
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))

        connectivity.setDefaultNetworkActive(false)
        SystemClock.sleep(2_000)
        assertNull(runBlocking { PlaySessionViewModel.reportSession(context, viewModel) })
        assertEquals(2_000L, DailySessionTracker.currentSession?.getDailyTime())
        assertEquals(0L, server.getTimePlayed(HUID))
        assertTrue(events.contains("ADD_TIME_SAVED"))

        connectivity.setDefaultNetworkActive(true)
        SystemClock.sleep(5_000)
        val user = runBlocking { PlaySessionViewModel.reportSession(context, viewModel) }
        assertEquals(7_000L, server.getTimePlayed(HUID))
        assertEquals(7, user?.units)
        assertNull(DailySessionTracker.currentSession)
    }

    @Test
    fun anIdlePlayerPausesOnceAndItsTimeIsNotReported() {
        runBlocking { UserRepository().login(context) }
        val viewModel = PlaySessionViewModel().apply { startSession(context) }
        SystemClock.sleep(62_000)
        assertNull(runBlocking { PlaySessionViewModel.reportSession(context, viewModel) })
        SystemClock.sleep(3_000)
        assertNull(runBlocking { PlaySessionViewModel.reportSession(context, viewModel) })
        assertEquals(listOf("ADD_TIME_PAUSED"), events.filter { it.startsWith("ADD_TIME") })
        assertEquals(0L, server.getTimePlayed(HUID))
        assertNull(DailySessionTracker.currentSession)
    }

    companion object {
        const val HUID = "player-1"
    }
}
