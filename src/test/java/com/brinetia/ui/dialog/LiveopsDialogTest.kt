package com.brinetia.ui.dialog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import com.brinetia.ui.style.UiTheme
import java.io.File
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveopsDialogTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showsTitleAndBodyRunsItsButtonsAndClosesOnDismiss() {
        var shown by mutableStateOf(true)
        var positive = 0
        var negative = 0
        rule.setContent {
            UiTheme {
                if (shown) LiveopsDialog(
                    title = "Daily bonus",
                    body = "Play ten minutes today",
                    positiveText = "Claim",
                    neutralButtonText = "Later",
                    onDismiss = { shown = false },
                    onPositiveClick = { positive++ },
                    onNegativeClick = { negative++ },
                )
            }
        }
        rule.onNodeWithText("Daily bonus").assertIsDisplayed()
        rule.onNodeWithText("Play ten minutes today").assertIsDisplayed()
        rule.onNodeWithContentDescription("").assertDoesNotExist() // no header image without its URL
        rule.onNodeWithText("Claim").performClick()
        rule.onNodeWithText("Later").performClick()
        rule.waitForIdle()
        assertEquals(1 to 1, positive to negative)

        Espresso.pressBack()
        rule.waitForIdle()
        assertEquals(false, shown)
        rule.onNodeWithText("Daily bonus").assertDoesNotExist()
    }

    @Test
    fun showsOnlyOnceItsImagesHaveLoaded() {
        val png = File.createTempFile("header", ".png").apply {
            writeBytes(Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="))
            deleteOnExit()
        }
        rule.setContent {
            UiTheme {
                for ((title, url) in listOf("Loaded" to png.toURI().toString(), "Broken" to "file:///nonexistent/icon.png")) {
                    LiveopsDialog(
                        title = title, body = "Body", positiveText = "Claim", neutralButtonText = null,
                        onDismiss = {}, onPositiveClick = {}, onNegativeClick = {}, iconUrl = url,
                    )
                }
            }
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Loaded").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Loaded").assertIsDisplayed()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Broken").fetchSemanticsNodes().isNotEmpty() }
    }
}
