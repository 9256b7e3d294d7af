package com.brinetia.hex

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.brinetia.hex.stub.HexApiServer
import com.brinetia.hex.view.activity.HexActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start (README): runs the Hex API stand-in, opens HexActivity as a user opens the app (Robolectric is the host) and
 * prints what the screen shows. `-Dhex.api.baseUrl=...` points the app at another server instead of the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HexStart {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val server = HexApiServer.start()
        if (System.getProperty("hex.api.baseUrl").isNullOrEmpty()) System.setProperty("hex.api.baseUrl", server.baseUrl)
        println("Hex API: ${System.getProperty("hex.api.baseUrl")}")
        val events = mutableListOf<String>()
        Hex.onEventCallback = Hex.OnEventCallback { synchronized(events) { events += it } }
        ActivityScenario.launch(HexActivity::class.java).use { scenario ->
            var shown = 0
            rule.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle() // hands the login's answer to the activity
                scenario.onActivity { shown = it.findViewById<ViewGroup>(android.R.id.content)!!.childCount }
                shown > 0 || synchronized(events) { "LOGIN_FAIL" in events }
            }
            rule.waitForIdle()
            println("Events: ${synchronized(events) { events.toList() }}")
            println(if (shown > 0) rule.onRoot(useUnmergedTree = true).printToString(maxDepth = 50) else "No Hex layout shown.")
            scenario.onActivity { println("HexActivity: ${it.lifecycle.currentState}") }
        }
        server.stop()
    }
}
