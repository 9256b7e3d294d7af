package com.brinetia.hex

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

data class ClickableAnnotation(
    val id: String,
    override val start: Int,
    override val end: Int
): AnnotatedSpan {

    override fun AnnotatedString.Builder.appendSpan(original: AnnotatedString) {
        pushStringAnnotation ("click", id)
        append(original)
        addStyle(style = SpanStyle(color = PaletteColors.surface), start = start, end = end)
        pop()
    }
}
