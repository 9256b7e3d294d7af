package com.brinetia.ui.time

import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountDownTest {
    @get:Rule
    val rule = createComposeRule()

    // CountDown runs on android.os.CountDownTimer (main Looper, SystemClock), which the Compose mainClock does not
    // move: the test moves the looper's clock, Compose recomposes on its own frames.
    private fun pass(ms: Long) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        rule.waitForIdle()
    }

    @Test
    fun countsDownEachIntervalThenCallsOnFinish() {
        var finished = 0
        rule.setContent {
            CountDown(startDuration = 3000, onFinish = { finished++ }, interval = 1000) { Text("left $it") }
        }
        rule.onNodeWithText("left 3000").assertExists()
        pass(1000)
        rule.onNodeWithText("left 2000").assertExists()
        pass(1000)
        rule.onNodeWithText("left 1000").assertExists()
        assertEquals(0, finished)
        pass(1000)
        assertEquals(1, finished)
        pass(5000)
        assertEquals(1, finished)
    }
}
