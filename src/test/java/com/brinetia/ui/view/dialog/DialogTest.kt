package com.brinetia.ui.view.dialog

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun confirmRunsTheConfirmAndDismissCallbacksAndHidingRemovesTheDialogs() {
        var visible by mutableStateOf(true)
        var entered = 0
        val calls = mutableListOf<String>()
        rule.setContent {
            BrinetiaDialog(
                type = "terms", isVisible = visible, onCancel = { entered++ },
                onConfirm = { calls += "confirm" }, onDismiss = { calls += "dismiss" },
                headerContent = { dismiss -> Text("Header", Modifier.clickable { dismiss() }) },
            ) { confirm -> Text("Body", Modifier.clickable { confirm() }) }
            PopupDialog(type = "tip", isVisible = visible, popupHeader = { _, _ -> Text("Popup header") }) { _, _, _ ->
                Text("Popup body")
            }
        }
        rule.onNodeWithText("Body").assertIsDisplayed()
        rule.onNodeWithText("Popup header").assertIsDisplayed()
        rule.onNodeWithText("Popup body").assertIsDisplayed()
        rule.onNodeWithText("Header").assertDoesNotExist()

        rule.onNodeWithText("Body").performClick()
        assertEquals(listOf("confirm", "dismiss"), calls)
        rule.onNodeWithText("Header").assertDoesNotExist()

        visible = false
        rule.onNodeWithText("Body").assertDoesNotExist()
        rule.onNodeWithText("Popup body").assertDoesNotExist()
        // the dialog's entry callback ran once, not again on recomposition
        assertEquals(1, entered)
    }
}
