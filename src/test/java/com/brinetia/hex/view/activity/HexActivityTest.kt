package com.brinetia.hex.view.activity

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brinetia.common.util.storage.PreferenceStore
import com.brinetia.common.util.storage.dataStore
import com.brinetia.hex.Hex
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.stub.HexApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HexActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: HexApiServer
    private val events = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server = HexApiServer.start()
        System.setProperty("hex.api.baseUrl", server.baseUrl)
        UserRepository.cachedUserId = null
        Hex.onEventCallback = Hex.OnEventCallback { events += it }
        runBlocking { context.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        Hex.onEventCallback = null
        server.stop()
        System.clearProperty("hex.api.baseUrl")
    }

    // A user the stand-in knows, stored as this install's user, with `calls` answers of `path` on its account
    private fun knownUser(path: String, calls: Int, huid: String = "u1"): String {
        runBlocking { PreferenceStore.putString(context, "user_id", huid) }
        UserRepository.cachedUserId = null
        for (p in listOf("auth/login") + List(calls) { path }) {
            val c = URL(server.baseUrl + p).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write("huid=$huid".toByteArray()) }
            assertEquals(200, c.responseCode)
            c.disconnect()
        }
        return huid
    }

    private fun acceptedTerms() = runBlocking { PreferenceStore.putBoolean(context, "accepted_terms", true) }

    // Robolectric's main looper is paused: run what the IO threads posted to it while waiting
    private fun until(condition: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    // Whether a node shows text (false while there is no Compose content at all)
    private fun shows(text: String) = try {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    } catch (e: IllegalStateException) {
        false
    }

    private fun sticker(units: Int) = rule.onNode(hasClickAction() and hasText("$units"))

    private fun ActivityScenario<HexActivity>.contentChildren(): Int {
        var n = -1
        onActivity { n = it.findViewById<ViewGroup>(android.R.id.content)!!.childCount }
        return n
    }

    @Test
    fun newUserLogsInAcceptsTermsAndNextStartShowsTheStandInUnits() {
        ActivityScenario.launch(HexActivity::class.java).use {
            until { shows("Start earning") }
            rule.onNodeWithText("Start earning").assertIsDisplayed()
            rule.onNodeWithText("Play Hex and earn", substring = true).assertIsDisplayed()
            rule.onNodeWithText("18 or older", substring = true).assertIsDisplayed()
            rule.onNodeWithText("privacy policy", substring = true).assertIsDisplayed()
            // logged in with a new stored id, without an advertising id here
            val huid = runBlocking { PreferenceStore.getString(context, "user_id") }
            assertEquals(0L, server.getTimePlayed(huid))
            assertTrue(events.containsAll(listOf("NO_DID", "LAUNCH_BOTTOM_SHEET_SHOW")))

            rule.onNodeWithText("Start earning").performClick()
            until { events.contains("TIME_TRACKING_START") }
            assertTrue(events.contains("TERMS_ACCEPTED"))
            assertTrue(PreferenceStore.hasAcceptedTerms(context))
            sticker(0).assertIsDisplayed()
        }
        knownUser("user/addunits", 2, runBlocking { PreferenceStore.getString(context, "user_id") })
        events.clear()
        ActivityScenario.launch(HexActivity::class.java).use {
            until { shows("20") }
            sticker(20).assertIsDisplayed()
            assertFalse(events.contains("LAUNCH_BOTTOM_SHEET_SHOW"))
        }
    }

    @Test
    fun failedLoginShowsNoLayoutAndTheActivityStaysUp() {
        server.setDown(true)
        ActivityScenario.launch(HexActivity::class.java).use {
            until { events.contains("LOGIN_FAIL") }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Lifecycle.State.RESUMED, it.state)
            assertEquals(0, it.contentChildren())
        }
        server.stop()
        events.clear()
        ActivityScenario.launch(HexActivity::class.java).use {
            until { events.contains("LOGIN_FAIL") }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Lifecycle.State.RESUMED, it.state)
            assertEquals(0, it.contentChildren())
        }
    }

    @Test
    fun code782HidesHexForNowAndTheCloseButtonForGood() {
        acceptedTerms()
        val huid = knownUser("user/addunits", 3)
        ActivityScenario.launch(HexActivity::class.java).use {
            until { shows("30") }
            server.disableUser(huid)
            // the session reports its time after 3 s: the stand-in answers 782
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            until { !shows("30") }
            assertTrue(events.contains("ADD_TIME_FAIL"))
            assertTrue(runBlocking { PreferenceStore.readFlag(context) })
        }

        knownUser("user/incrementmilestone", 4, "u2")
        ActivityScenario.launch(HexActivity::class.java).use {
            until { shows("400") }
            // the tutorial ring lies over the close button for its first 10 s
            rule.mainClock.advanceTimeBy(11_000)
            // the logo is lifted, not moved aside: the close button at its top end stays right of the centre
            val box = sticker(400).getBoundsInRoot()
            val close = rule.onNodeWithContentDescription("Close").getBoundsInRoot()
            assertEquals((box.left + box.right) / 2 + 28.dp, close.right)
            rule.onNodeWithContentDescription("Close").performClick()
            until { !shows("400") }
            assertTrue(events.contains("PROGRESS_METER_CLOSE"))
            assertFalse(runBlocking { PreferenceStore.readFlag(context) })
        }
        events.clear()
        ActivityScenario.launch(HexActivity::class.java).use {
            var enabled = true
            until { it.onActivity { a -> enabled = a.prefEnabled }; !enabled }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, it.contentChildren())
            assertFalse(events.contains("NO_DID"))
        }
    }
}
