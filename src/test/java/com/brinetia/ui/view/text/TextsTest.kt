@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.animation.core.tween
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.hex.annotatedString
import com.brinetia.hex.parseAnnotations
import com.brinetia.ui.style.UiTheme
import java.text.NumberFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextsTest {
    @get:Rule
    val rule = createComposeRule()

    private fun SemanticsNodeInteraction.layout(): TextLayoutResult {
        val results = mutableListOf<TextLayoutResult>()
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results.single()
    }

    @Test
    fun styledTextsShowTheirStrings() {
        rule.setContent {
            UiTheme {
                Column {
                    H1Text(AnnotatedString("Welcome back"))
                    H4Text(AnnotatedString("Daily bonus"))
                    ParagraphMediumText(AnnotatedString("Play ten minutes"))
                }
            }
        }
        rule.onNodeWithText("Welcome back").assertIsDisplayed()
        rule.onNodeWithText("Daily bonus").assertIsDisplayed()
        rule.onNodeWithText("Play ten minutes").assertIsDisplayed()
    }

    @Test
    fun autoscaleTextShrinksALongTextDownToHalfAndLeavesAFittingOneAlone() {
        val long = "You reached a milestone today"
        rule.setContent {
            UiTheme {
                Column {
                    Box(Modifier.size(20.dp)) { AutoscaleText(AnnotatedString(long), style = TextStyle(fontSize = 20.sp)) }
                    Box(Modifier.size(120.dp, 60.dp)) { AutoscaleText(AnnotatedString("42"), style = TextStyle(fontSize = 20.sp)) }
                }
            }
        }
        // a 20 dp box is too small for the long text at any size (Robolectric lays out any text as one 35 px line): it
        // shrinks step by step and stops at about half
        val shrunk = rule.onNodeWithText(long).layout().layoutInput.style.fontSize.value
        assertTrue("$shrunk sp", shrunk < 10f && shrunk >= 9.7f)
        assertEquals(20.sp, rule.onNodeWithText("42").layout().layoutInput.style.fontSize)
    }

    @Test
    fun animatedNumberCountsUpToItsNewTarget() {
        var target by mutableStateOf(250)
        rule.setContent {
            UiTheme { drawAnimatedNumber(target, null, tween(2000), TextStyle.Default, emptyMap(), currentComposer, 0, 0) }
        }
        rule.onNodeWithText("250").assertIsDisplayed()
        rule.mainClock.autoAdvance = false
        target = 1000
        rule.waitForIdle()
        rule.mainClock.advanceTimeBy(1000)
        val shown = rule.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].single().text.replace(",", "").toInt() }
        assertTrue("$shown", shown.any { it in 251..999 })
        rule.mainClock.autoAdvance = true
        rule.waitForIdle()
        rule.onNodeWithText(NumberFormat.getInstance().format(1000)).assertIsDisplayed()
    }

    @Test
    fun animatedNumberShowsItsNewTargetUnderAShortTween() {
        var target by mutableStateOf(250)
        rule.setContent {
            UiTheme { drawAnimatedNumber(target, null, tween(500), TextStyle.Default, emptyMap(), currentComposer, 0, 0) }
        }
        target = 300
        rule.waitForIdle()
        rule.onNodeWithText("300").assertIsDisplayed()
    }

    @Test
    fun annotatedTextPassesATappedSpanToItsHandler() {
        val got = mutableListOf<String>()
        val uris = object : UriHandler {
            override fun openUri(uri: String) { got += "open $uri" }
        }
        rule.setContent {
            CompositionLocalProvider(LocalUriHandler provides uris) {
                UiTheme {
                    Column {
                        for ((tag, label) in listOf("url=\"https://brinetia.com/faq\"" to "FAQ", "legal=\"terms\"" to "Terms", "click=\"retry\"" to "Retry"))
                            AnnotatedText("<annotation $tag>$label</annotation>".parseAnnotations().annotatedString(),
                                onLegalClick = { got += "legal $it" }, onClick = { got += "click $it" })
                    }
                }
            }
        }
        // tapped on their first letter: Robolectric's stand-in text layout maps the middle of a text to no letter
        for (label in listOf("FAQ", "Terms", "Retry")) rule.onNodeWithText(label).performTouchInput { click(centerLeft + Offset(1f, 0f)) }
        assertEquals(listOf("open https://brinetia.com/faq", "legal terms", "click retry"), got)
    }
}
