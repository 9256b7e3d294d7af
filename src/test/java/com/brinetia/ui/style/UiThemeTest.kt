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
import com.brinetia.hex.getSurfaceAccent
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
        val seen = mutableMapOf<Boolean, List<Any>>()
        rule.setContent {
            UiTheme(isLight = light) {
                seen[light] = MaterialTheme.colors.run { listOf(isLight, background, onBackground, getSurfaceAccent(this)) }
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
        fun List<Any>.lum(i: Int) = (get(i) as Color).luminance()
        assertEquals(true to false, day[0] to night[0])
        // light: dark text on a light background, a light accent surface; dark: the other way round; the titles follow
        assertTrue(day.lum(1) > 0.5f && day.lum(2) < 0.5f && night.lum(1) < 0.5f && night.lum(2) > 0.5f)
        assertTrue(day.lum(3) > night.lum(3))
        assertEquals(day[2] to night[2], lightTitle to darkTitle)
    }
}
