package com.brinetia.ui.view.scroll

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizontalAgePickerTest {
    @get:Rule
    val rule = createComposeRule()

    private val start = mutableStateOf(18)
    private val reported = mutableListOf<Int>()

    private fun showPicker() = rule.setContent {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            key(start.value) {
                HorizontalAgePicker(onAgeSelected = { reported += it }, modifier = Modifier.testTag("picker"), selectedIndex = start.value)
            }
        }
    }

    private fun centerX(text: String) = rule.onNodeWithText(text).getUnclippedBoundsInRoot().let { (it.left + it.right) / 2 }

    private fun assertCentered(age: Int) = assertEquals(
        rule.onNodeWithTag("picker").getUnclippedBoundsInRoot().let { (it.left + it.right) / 2 }.value,
        centerX("$age").value, 1f,
    )

    @Test
    fun tapReportsTheTappedAge() {
        showPicker()
        rule.onNodeWithText("20").performClick()
        rule.onNodeWithText("19").performClick()
        assertCentered(19)
        // near the first age too
        start.value = 0
        rule.waitForIdle()
        assertCentered(0)
        rule.onNodeWithText("1").performClick()
        assertCentered(1)
        rule.onNodeWithText("0").performClick()
        rule.onNodeWithText("4").performClick()
        assertCentered(4)
        assertEquals(listOf(20, 19, 1, 0, 4), reported)
    }

    @Test
    fun flingSettlesOnTheAgeItReports() {
        showPicker()
        rule.onNodeWithTag("picker").performTouchInput {
            swipe(center, center - Offset(300f, 0f), durationMillis = 60)
        }
        rule.waitForIdle()
        assertEquals(1, reported.size)
        val age = reported[0]
        assertTrue("fling to the left moves to higher ages: $age", age > 18)
        assertCentered(age)
    }
}
