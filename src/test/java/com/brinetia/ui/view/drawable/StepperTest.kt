package com.brinetia.ui.view.drawable

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import com.brinetia.ui.style.UiTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepperTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun drawsTheSelectedStepLarger() {
        var count by mutableStateOf(4)
        var selected by mutableStateOf(2)
        rule.setContent {
            UiTheme { Stepper(count, selected, Modifier.testTag("stepper")) }
        }
        fun widths(): List<Float> {
            val dots = rule.onNodeWithTag("stepper").onChildren()
            return dots.fetchSemanticsNodes().indices.map { dots[it].getBoundsInRoot().let { b -> (b.right - b.left).value } }
        }
        assertEquals(listOf(9f, 9f, 13f, 9f), widths())
        selected = 0
        rule.waitForIdle()
        assertEquals(listOf(13f, 9f, 9f, 9f), widths())
        count = 2
        selected = 1
        rule.waitForIdle()
        assertEquals(listOf(9f, 13f), widths())
    }
}
