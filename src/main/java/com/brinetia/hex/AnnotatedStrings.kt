/*
 * Converts strings that carry annotation markup into Compose AnnotatedStrings. parseAnnotations
 * turns literal annotation tags in plain text into Annotation spans. getAnnotatedString reads
 * Annotation spans, fills "arg" placeholders from formatArgs, and maps style, typography, weight
 * and color keys to SpanStyle ranges through getStyleRange and getColorRange. The url, legal,
 * click and content keys become AnnotatedSpan objects that rebuild the string around their range.
 * The lookups are composables because they read LocalContext and MaterialTheme.
 */
package com.brinetia.hex

import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

// Turns <annotation key="value">content</annotation> tags into Annotation spans over the content.
internal fun parseAnnotations(
    text: String,
): SpannableStringBuilder {
    // Working copy that shrinks as each tag is replaced by its bare content.
    var newText = text

    // Spans collected in earlier passes, shifted as later (outer) tags are removed; each range's
    // last value holds the exclusive end.
    var annotations = mutableListOf<Pair<Annotation, IntRange>>()
    // Content may not contain < or >, so only innermost tags match; an enclosing tag matches on a
    // later pass, once its inner tags are stripped.
    val tagRegex =
        """<annotation ((?:\w*="[\w.,/~!@#${'$'}%&*()\-_=+?;:'\[\]]*" ?)+)>([^<>]*)</annotation>""".toRegex()

    while (tagRegex.containsMatchIn(newText)) {
        val localAnnotations = mutableListOf<Pair<Annotation, IntRange>>()
        tagRegex.findAll(newText).forEach { match ->
            val (original, attributes, content) = match.groupValues

            // findAll ran on the text before this pass's replacements, so the tag is located
            // again, at its first occurrence.
            val startIndex = newText.indexOf(original)

            attributes.split(" ").forEach {
                // Splits at the first '=' only; each attribute becomes its own Annotation over the
                // same range.
                val (key, value) = it.split("=", limit = 2)
                localAnnotations += Pair(
                    Annotation(key, value.removeSurrounding("\"")),
                    IntRange(startIndex, startIndex + content.length)
                )
            }

            newText = newText.replaceRange(
                startIndex = startIndex,
                endIndex = startIndex + original.length,
                replacement = content
            )

            val contentStartIndex = startIndex
            // Length of the opening tag, for example 18 for <annotation a="b">.
            val originalContentStartIndex = original.indexOf('>') + 1

            annotations = annotations.map {
                if (it.second.first > contentStartIndex) {
                    // With <annotation a="b">x</annotation> (32 chars) at 0, a span inside it at
                    // 18 moves by 18 to 0, and one at 40, past the tag, moves by 31 to 9.
                    val shift = if (it.second.first >= startIndex + original.length) original.length - content.length else originalContentStartIndex
                    it.copy(
                        second = IntRange(
                            it.second.first - shift,
                            it.second.last - shift
                        )
                    )
                } else {
                    it
                }
            }.toMutableList()
        }

        // Added only after the pass, since their positions already reflect this pass's
        // replacements.
        annotations.addAll(localAnnotations)
    }

    // With inclusive-inclusive flags, text inserted at either edge of a span joins that span.
    return SpannableStringBuilder(newText).apply {
        annotations.forEach { (annotation, range) ->
            setSpan(
                annotation,
                range.first,
                range.last,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }
}

@Composable
fun getAnnotatedString(@StringRes id: Int, vararg formatArgs: Any): AnnotatedString {
    // getText keeps a string resource's annotation tags as Annotation spans.
    return getAnnotatedString(
        text = LocalContext.current.getText(id),
        formatArgs = *formatArgs,
    )
}

@Composable
fun getAnnotatedString(text: CharSequence, vararg formatArgs: Any): AnnotatedString {
    val builder = SpannableStringBuilder(text).apply {
        getSpans(0, length, Annotation::class.java)
            .forEach {
                when (it.key) {
                    "arg" -> {
                        val start = getSpanStart(it)
                        val end = getSpanEnd(it)
                        // The covered text is the format pattern, and the value indexes
                        // formatArgs; a span over "%d" with value "0" and argument 3 becomes "3".
                        replace(
                            start,
                            end,
                            String.format(
                                subSequence(start, end).toString(),
                                formatArgs[it.value.toInt()]
                            )
                        )
                    }
                }
            }
    }

    val spans = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    val outerSpans = mutableListOf<AnnotatedSpan>()
    // Read after the arg pass, since replace moves span positions. Keys not listed here, "arg"
    // included, are ignored.
    builder.getSpans(0, builder.length, Annotation::class.java)
        .forEach {
            val start = builder.getSpanStart(it)
            val end = builder.getSpanEnd(it)
            val value = it.value
            when (it.key) {
                "style", "typography", "weight" -> getStyleRange(value, start, end)
                    ?.let { range -> spans.add(range) }

                "color" -> getColorRange(value, start, end)?.let { range -> spans.add(range) }

                "url" -> outerSpans.add(UrlAnnotation(value, start, end, isLegalUrl = false))
                "legal" -> outerSpans.add(UrlAnnotation(value, start, end, isLegalUrl = true))
                "click" -> outerSpans.add(ClickableAnnotation(value, start, end))
                "content" -> outerSpans.add(ContentAnnotation(value, start, end))
            }
        }

    // Offsets come from builder, so each appendSpan must append exactly end minus start chars, or
    // later spans land in the wrong place.
    return outerSpans.fold(AnnotatedString(builder.toString(), spans)) { string, span ->
        AnnotatedString.Builder().run {
            append(string.subSequence(0, span.start))
            span.appendSpan(
                this,
                string.subSequence(span.start, span.end)
            )
            append(string.subSequence(span.end, string.length))
            toAnnotatedString()
        }
    }
}

/**
 * Any of the three keys accepts any of these values; an unknown value returns null, so no span is
 * added.
 */
@Composable
private fun getStyleRange(
    value: String,
    start: Int,
    end: Int,
) = when (value) {
    "h1" -> MaterialTheme.typography.h1.toSpanStyle()
    "h2" -> MaterialTheme.typography.h2.toSpanStyle()
    "h3" -> MaterialTheme.typography.h3.toSpanStyle()
    "h4" -> MaterialTheme.typography.h4.toSpanStyle()
    "h5" -> MaterialTheme.typography.h5.toSpanStyle()
    "subtitle1" -> MaterialTheme.typography.subtitle1.toSpanStyle()
    "subtitle2" -> MaterialTheme.typography.subtitle2.toSpanStyle()
    "body1" -> MaterialTheme.typography.body1.toSpanStyle()
    "body2" -> MaterialTheme.typography.body2.toSpanStyle()
    "button" -> MaterialTheme.typography.button.toSpanStyle()
    "overline" -> MaterialTheme.typography.overline.toSpanStyle()
    "bold" -> SpanStyle(fontWeight = FontWeight.Bold)
    "medium" -> SpanStyle(fontWeight = FontWeight.Medium)
    "normal" -> SpanStyle(fontWeight = FontWeight.Normal)
    "italic" -> SpanStyle(fontStyle = FontStyle.Italic)
    "underline" -> SpanStyle(textDecoration = TextDecoration.Underline)
    else -> null
}?.let { spanStyle -> AnnotatedString.Range(spanStyle, start, end) }

/**
 * Mixes theme colors with BrinetiaPalette constants; an unknown value yields no span.
 */
@Composable
private fun getColorRange(value: String, start: Int, end: Int) = when (value) {
    "primary" -> MaterialTheme.colors.primary
    "primary_blue" -> BrinetiaPalette.accentBlue
    "onDark" -> MaterialTheme.colors.primaryAccent
    "onPrimary" -> MaterialTheme.colors.onPrimary
    "onBackground" -> MaterialTheme.colors.onBackground
    "alert" -> BrinetiaPalette.coralRed
    "error" -> MaterialTheme.colors.error
    else -> null
}?.let { color -> AnnotatedString.Range(SpanStyle(color), start, end) }
