package com.brinetia.ui.view.progress

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.UiTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressBarTest {
    @get:Rule
    val rule = createComposeRule()

    @After
    fun tearDown() {
        isDebugInspectorInfoEnabled = false
    }

    /** Width and height in dp of the tagged bar's filled part (its second surface). */
    private fun filled(tag: String) = rule.onNodeWithTag(tag).onChildren()[1].getBoundsInRoot().let {
        (it.right - it.left).value to (it.bottom - it.top).value
    }

    @Test
    fun filledPartFollowsProgress() {
        var progress by mutableStateOf(0.5f)
        rule.setContent {
            HorizontalProgressBar(progress, Modifier.size(200.dp, 10.dp).testTag("h"), foregroundColor = Color.Green)
            VerticalProgressBar(progress, Modifier.size(10.dp, 200.dp).testTag("v"), emptyColor = Color.Green)
        }
        assertEquals(100f, filled("h").first, 0.5f)
        assertEquals(100f, filled("v").second, 0.5f)
        progress = 0.8f
        rule.waitForIdle()
        assertEquals(160f, filled("h").first, 0.5f)
        assertEquals(160f, filled("v").second, 0.5f)
        // never less than the minimum fraction (5 %), never more than the whole bar
        progress = 0f
        rule.waitForIdle()
        assertEquals(10f, filled("h").first, 0.5f)
        assertEquals(10f, filled("v").second, 0.5f)
        progress = 1.5f
        rule.waitForIdle()
        assertEquals(200f, filled("h").first, 0.5f)
    }

    private fun SemanticsNodeInteraction.background(): Color =
        fetchSemanticsNode().layoutInfo.getModifierInfo().map { it.modifier }.filterIsInstance<InspectableValue>()
            .first { it.nameFallback == "background" }.valueOverride as Color

    @Test
    fun dottedBarLightsTheDotsUpToItsProgress() {
        isDebugInspectorInfoEnabled = true
        var progress by mutableStateOf(0.5f)
        var dots by mutableStateOf(5)
        rule.setContent {
            UiTheme {
                DottedProgressBar.DottedProgressBar(
                    progress, 200f, 10f, Modifier.testTag("bar"), 0.05f, dots, 2f, 0L, currentComposer, 0, 128,
                )
            }
        }
        val active = Color(DotColors.activeColor.toULong())
        val inactive = Color(DotColors.inactiveColor.toULong())
        fun dotColors() = rule.onNodeWithTag("bar").onChildren().fetchSemanticsNodes().drop(2).indices
            .map { rule.onNodeWithTag("bar").onChildren()[it + 2].background() }

        assertEquals(100f, filled("bar").first, 0.5f)
        assertEquals(listOf(active, active, active, inactive, inactive), dotColors())
        progress = 1f
        rule.waitForIdle()
        assertEquals(200f, filled("bar").first, 0.5f)
        assertEquals(List(5) { active }, dotColors())
        // a single dot sits at the start, so it is always reached
        dots = 1
        rule.waitForIdle()
        assertEquals(listOf(active), dotColors())
    }
}
