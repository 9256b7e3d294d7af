package com.brinetia.ui.view.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.takeOrElse

import com.brinetia.hex.LinkColor

/** The text every styled text of this file draws with: [text] in [style], with the given overrides. */
@Composable
fun BaseText(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style
    )
}

/** A body paragraph in medium weight. */
@Composable
fun ParagraphMediumText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) {
    BaseText(
        text = text,
        style = MaterialTheme.typography.body1,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Medium,
        textAlign = textAlign
    )
}

/**
 * [text] whose annotations react to taps: a "url" annotation opens its address, "legal" and "click" annotations are
 * passed to [onLegalClick] and [onClick].
 */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    onLegalClick: (String) -> Unit = {},
    onClick: (String) -> Unit = {}
) {
    val uriHandler = LocalUriHandler.current
    val color = style.color.takeOrElse { LocalContentColor.current }
    ClickableText(
        text = text,
        modifier = modifier,
        style = style.copy(color = color),
        onClick = { offset ->
            text.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                when (annotation.tag) {
                    "url" -> uriHandler.openUri(annotation.item)
                    "legal" -> onLegalClick(annotation.item)
                    "click" -> onClick(annotation.item)
                }
            }
        }
    )
}

/**
 * [text] on [maxLines] lines in [style], its font shrunk step by step (down to about half) until the text fits;
 * it is drawn once it fits.
 */
@Composable
fun AutoscaleText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    maxLines: Int = 1
) {
    val textScale = remember(text, style) { mutableStateOf(1f) }
    val readyToDraw = remember(text, style) { mutableStateOf(false) }
    val fontSize = style.fontSize.takeOrElse { MaterialTheme.typography.body1.fontSize }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw.value) drawContent() },
        color = color,
        maxLines = maxLines,
        onTextLayout = OverflowShrinkListener(textScale, readyToDraw),
        style = style.copy(fontSize = fontSize * textScale.toFloat())
    )
}

internal fun MutableState<Float>.toFloat(): Float = value

internal fun MutableState<Float>.setFloat(value: Float) {
    this.value = value
}

/** Lets the text that waited for its final size be drawn. */
internal fun MutableState<Boolean>.markReady() {
    value = true
}

/** The texts of this library under the name some callers use. */
object StyledText {

    @Composable
    fun BodyLinkText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        color: Color = LinkColor
    ) = com.brinetia.ui.view.text.BodyLinkText(text, modifier, color)
}
