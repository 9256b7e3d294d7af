@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.hex

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.test.junit4.createComposeRule
import com.brinetia.ui.style.UiTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnotatedStringTest {
    @get:Rule
    val rule = createComposeRule()

    private fun AnnotatedString.styled(part: String) =
        spanStyles.filter { text.substring(it.start, it.end) == part }.map { it.item }

    private fun AnnotatedString.tagged(part: String) =
        getStringAnnotations(0, length).filter { text.substring(it.start, it.end) == part }.map { it.tag to it.item }

    @Test
    fun stringResourcesGetTheirUrlStyleAndArgumentSpans() {
        lateinit var privacy: AnnotatedString
        lateinit var earn: AnnotatedString
        rule.setContent {
            UiTheme {
                privacy = R.string.hex_privacy_policy.getAnnotatedStringById()
                earn = getAnnotatedStringById(R.string.hex_earn_instruction, "Solitaire")
            }
        }
        rule.waitForIdle()
        assertEquals("Read our privacy policy", privacy.text)
        assertEquals(listOf("url" to "https://brinetia.com/privacy"), privacy.tagged("privacy policy"))
        assertEquals(listOf(SpanStyle(color = LinkColor)), privacy.styled("privacy policy"))

        assertEquals("Play Solitaire and earn Brinetia units for every minute you play.", earn.text)
        assertEquals(listOf(FontWeight.Bold), earn.styled("Brinetia units").map { it.fontWeight })
    }

    @Test
    fun markupTextGetsItsSpansAlsoWhenNested() {
        lateinit var parsed: AnnotatedString
        lateinit var query: AnnotatedString
        lateinit var colors: androidx.compose.material.Colors
        rule.setContent {
            UiTheme {
                colors = MaterialTheme.colors
                parsed = ("Read the terms <annotation url=\"https://brinetia.com/faq\">here</annotation>: " +
                    "<annotation click=\"terms\"><annotation legal=\"terms\">terms</annotation></annotation>, " +
                    "<annotation style=\"bold\">retry</annotation> or <annotation color=\"error\">stop</annotation>")
                    .parseAnnotations().annotatedString()
                query = "<annotation url=\"https://brinetia.com/faq?ref=hex&lang=en\">faq</annotation>".parseAnnotations().annotatedString()
            }
        }
        rule.waitForIdle()
        assertEquals("Read the terms here: terms, retry or stop", parsed.text)
        assertEquals(listOf("url" to "https://brinetia.com/faq"), parsed.tagged("here"))
        assertEquals(setOf("click" to "terms", "legal" to "terms"), parsed.tagged("terms").toSet())
        assertEquals(listOf(FontWeight.Bold), parsed.styled("retry").map { it.fontWeight })
        assertEquals(listOf(colors.error), parsed.styled("stop").map { it.color })
        // a value may itself hold "=", as a link's query does
        assertEquals(listOf("url" to "https://brinetia.com/faq?ref=hex&lang=en"), query.tagged("faq"))
    }
}
