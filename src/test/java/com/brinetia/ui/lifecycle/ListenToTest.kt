package com.brinetia.ui.lifecycle

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListenToTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun callsBackOnlyOnTheEventItNames() {
        val heard = mutableListOf<String>()
        rule.setContent {
            ListenTo(Lifecycle.Event.ON_PAUSE) { heard += "pause" }
            ListenTo(Lifecycle.Event.ON_RESUME) { heard += "resume" }
        }
        rule.waitForIdle()
        heard.clear()
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.waitForIdle()
        assertEquals(listOf("pause"), heard)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        assertEquals(listOf("pause", "resume"), heard)
    }
}
