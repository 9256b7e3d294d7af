package com.brinetia.hex

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString

data class ContentAnnotation(private val id: String, override val start: Int, override val end: Int) : AnnotatedSpan {

    override fun appendSpan(builder: AnnotatedString.Builder, original: AnnotatedString) {
        builder.appendInlineContent(id, original.toString())
    }
}
