package com.brinetia.hex

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle

data class UrlAnnotation(
    val url: String,
    override val start: Int,
    override val end: Int,
    val isLegalUrl: Boolean
): AnnotatedSpan {

    override fun AnnotatedString.Builder.appendSpan(original: AnnotatedString) {
        pushStringAnnotation (if(isLegalUrl) "legal" else "url", url)
        withStyle(style = SpanStyle(color = PaletteColors.surface)) { append(original) }
        pop()
    }
}
