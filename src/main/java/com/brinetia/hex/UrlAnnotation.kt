/*
 * Wraps the original text in a url annotation, tagged "legal" or "url" according to isLegalUrl,
 * and colors it with the palette surface color.
 */
package com.brinetia.hex

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle

data class UrlAnnotation(
    val url: String,
    private val start: Int,
    private val end: Int,
    val isLegalUrl: Boolean
): AnnotatedSpan {

    override fun getStart() = start

    override fun getEnd() = end

    override fun appendSpan(builder: AnnotatedString.Builder, original: AnnotatedString) = with(builder) {
        pushStringAnnotation (if(isLegalUrl) "legal" else "url", url)
        // The style covers exactly the appended text; start and end are only reported through the
        // getters.
        withStyle(style = SpanStyle(color = PaletteColors.surface)) { append(original) }
        pop()
    }
}
