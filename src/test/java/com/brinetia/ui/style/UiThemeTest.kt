package com.brinetia.ui.style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.brinetia.ui.view.text.H1Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun darkAndLightThemesGiveTheirOwnColoursToColorsAndTexts() {
        var light by mutableStateOf(true)
        val seen = mutableMapOf<Boolean, Triple<Boolean, Color, Color>>()
        rule.setContent {
            UiTheme(isLight = light) {
                seen[light] = MaterialTheme.colors.run { Triple(isLight, background, onBackground) }
                H1Text(AnnotatedString("Title"))
            }
        }
        fun titleColor() = mutableListOf<TextLayoutResult>().also {
            rule.onNodeWithText("Title").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it)
        }.single().layoutInput.style.color
        val lightTitle = titleColor()
        light = false
        rule.waitForIdle()
        val darkTitle = titleColor()

        val (day, night) = seen.getValue(true) to seen.getValue(false)
        assertEquals(true to false, day.first to night.first)
        // light: dark text on a light background; dark: the other way round; the titles follow
        assertTrue(day.second.luminance() > 0.5f && day.third.luminance() < 0.5f)
        assertTrue(night.second.luminance() < 0.5f && night.third.luminance() > 0.5f)
        assertEquals(day.third to night.third, lightTitle to darkTitle)
    }
}
