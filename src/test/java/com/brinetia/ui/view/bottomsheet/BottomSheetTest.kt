package com.brinetia.ui.view.bottomsheet

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
class BottomSheetTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showsHidesAndCallsOnHidden() {
        var hidden = 0
        var dismissed = 0
        lateinit var state: ModalBottomSheetState
        lateinit var scope: CoroutineScope
        rule.setContent {
            scope = rememberCoroutineScope()
            state = rememberBottomSheetState { hidden++ }
            BottomSheet(state, onDismiss = { dismissed++ }) { hideSheet ->
                Text("Terms")
                Text("Close", Modifier.clickable { hideSheet() })
            }
        }
        rule.onNodeWithText("Terms").assertIsNotDisplayed()
        assertEquals(0, hidden)

        scope.launch { state.show() }
        rule.waitForIdle()
        rule.onNodeWithText("Terms").assertIsDisplayed()
        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Terms").assertIsNotDisplayed()
        assertEquals(1 to 0, hidden to dismissed)

        // Back press while shown: the dismiss callback runs, the sheet hides and onHidden runs again
        scope.launch { state.show() }
        rule.waitForIdle()
        rule.onNodeWithText("Terms").assertIsDisplayed()
        Espresso.pressBack()
        rule.waitForIdle()
        rule.onNodeWithText("Terms").assertIsNotDisplayed()
        assertEquals(2 to 1, hidden to dismissed)
    }

    @Test
    fun backWhileHiddenIsLeftToTheActivity() {
        var dismissed = 0
        lateinit var dispatcher: OnBackPressedDispatcher
        rule.setContent {
            dispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
            BottomSheet(rememberBottomSheetState(null), onDismiss = { dismissed++ }) { Text("Terms") }
        }
        rule.runOnUiThread { dispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals(0, dismissed)
    }
}
