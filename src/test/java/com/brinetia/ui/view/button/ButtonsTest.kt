@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.common.model.models.user.Gender
import com.brinetia.ui.style.UiTheme
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonsTest {
    @get:Rule
    val rule = createComposeRule()

    private val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)

    @Test
    fun pressableButtonRunsOnClickOncePerTapAndSpinsWhileItRuns() {
        var clicks = 0
        var gate = CompletableDeferred<Unit>()
        rule.setContent {
            UiTheme {
                PressableButton(onClick = { clicks++; gate.await() }, Modifier.testTag("claim"), text = AnnotatedString("Claim"))
            }
        }
        val top = rule.onNodeWithText("Claim").getBoundsInRoot().top
        rule.onNodeWithTag("claim").performTouchInput { down(center) }
        rule.waitForIdle()
        // the face sinks by the elevation (4 dp) onto its bottom layer while held
        assertEquals(top + 4.dp, rule.onNodeWithText("Claim").getBoundsInRoot().top)
        rule.onNodeWithTag("claim").performTouchInput { up() }
        rule.waitForIdle()
        rule.onNode(spinner).assertExists()
        rule.onNodeWithText("Claim").assertDoesNotExist()
        rule.onNodeWithTag("claim").performClick()
        rule.waitForIdle()
        assertEquals(1, clicks)

        gate.complete(Unit)
        rule.waitForIdle()
        rule.onNode(spinner).assertDoesNotExist()
        gate = CompletableDeferred(Unit)
        rule.onNodeWithText("Claim").performClick()
        rule.waitForIdle()
        assertEquals(2, clicks)
    }

    @Test
    fun pressableButtonTakesNoTapsWhileLoadingOrDisabled() {
        var clicks = 0
        rule.setContent {
            UiTheme {
                Column {
                    PressableButton(onClick = { clicks++ }, Modifier.testTag("loading"), text = AnnotatedString("Wait"), loading = true)
                    PressableButton(onClick = { clicks++ }, text = AnnotatedString("Off"), enabled = false)
                }
            }
        }
        rule.onNode(spinner).assertExists()
        rule.onNodeWithTag("loading").performClick()
        rule.onNodeWithText("Off").assertIsNotEnabled().performClick()
        rule.waitForIdle()
        assertEquals(0, clicks)
    }

    @Test
    fun genderGroupReportsThePickedGenderOnce() {
        val picked = mutableListOf<Gender>()
        rule.setContent { UiTheme { GenderButtonGroup(onGenderChanged = { picked += it }) } }
        val buttons = rule.onAllNodes(hasClickAction())
        buttons[1].performClick()
        buttons[1].performClick()
        buttons[2].performClick()
        rule.waitForIdle()
        assertEquals(listOf(Gender.FEMALE, Gender.OTHER), picked)
    }
}
