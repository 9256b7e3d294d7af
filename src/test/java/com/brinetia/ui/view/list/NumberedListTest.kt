package com.brinetia.ui.view.list

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.style.UiTheme
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberedListTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun numbersItsItemsInOrder() {
        val steps = listOf("Download the game", "Play for ten minutes", "Collect your units")
        rule.setContent {
            UiTheme { NumberedList(Modifier, steps.map { AnnotatedString(it) }) }
        }
        steps.forEachIndexed { i, step ->
            val number = rule.onNodeWithText("${i + 1}").assertIsDisplayed().getBoundsInRoot()
            val text = rule.onNodeWithText(step).assertIsDisplayed().getBoundsInRoot()
            // the number sits left of its own text, on the same row
            assertTrue(number.right < text.left && number.top < text.bottom && text.top < number.bottom)
        }
        rule.onNodeWithText("${steps.size + 1}").assertDoesNotExist()
    }
}
