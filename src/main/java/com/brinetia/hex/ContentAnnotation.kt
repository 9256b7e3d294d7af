/*
 * Renders its range as inline content under id, keeping the original text as alternate text so the
 * length is unchanged.
 */
package com.brinetia.hex

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString

data class ContentAnnotation(private val id: String, private val start: Int, private val end: Int) : AnnotatedSpan {

    override fun getStart() = start

    override fun getEnd() = end

    override fun appendSpan(builder: AnnotatedString.Builder, original: AnnotatedString) {
        builder.appendInlineContent(id, original.toString())
    }
}
