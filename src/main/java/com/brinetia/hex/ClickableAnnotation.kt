/*
 * Adds the original text under a "click" annotation carrying id, and colors the start to end range
 * with the palette surface color.
 */
package com.brinetia.hex

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

data class ClickableAnnotation(
    val id: String,
    private val start: Int,
    private val end: Int
): AnnotatedSpan {

    override fun getStart() = start

    override fun getEnd() = end

    override fun appendSpan(builder: AnnotatedString.Builder, original: AnnotatedString) = with(builder) {
        pushStringAnnotation ("click", id)
        append(original)
        // These offsets count from the builder's beginning, so they line up with original only
        // when the builder starts empty.
        addStyle(style = SpanStyle(color = PaletteColors.surface), start = start, end = end)
        pop()
    }
}
