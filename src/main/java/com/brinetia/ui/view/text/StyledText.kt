/*
 * Maps each text role of the app, from headings through body, caption, link and button text, onto
 * one MaterialTheme typography style, so callers pick a role instead of building a TextStyle.
 * Every function takes an AnnotatedString and forwards its arguments, plus the style for its role,
 * either straight to Material Text or to BaseText. Defaults such as Color.Unspecified, a null
 * alignment or a null weight leave the decision to the theme style or the surrounding content
 * color. None of the functions keep state, so they can be composed in any order.
 */
package com.brinetia.ui.view.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.TextUnit

import com.brinetia.hex.LinkColor
import com.brinetia.hex.smallButton

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

import kotlin.collections.emptyMap

/**
 * Goes straight to Text with typography.h1 and passes no maxLines or softWrap, so Text's own
 * defaults apply and a long heading wraps onto as many lines as it needs.
 */
@Composable
public fun H1Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
): Unit {
    // With color left at Color.Unspecified, Material Text falls back to the style's color and then
    // to LocalContentColor, so a heading inside a tinted surface picks up that tint.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = MaterialTheme.typography.h1
    )
}

@Composable
public fun H3Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE
): Unit {
    // The default maxLines of Int.MAX_VALUE means no line cap; a caller passing 2 limits an h3
    // title to two lines, and the value reaches BaseText unchanged.
    BaseText(
        text = text,
        style = MaterialTheme.typography.h3,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines
    )
}

@Composable
public fun H4Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE
): Unit {
    BaseText(
        text = text,
        style = MaterialTheme.typography.h4,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines
    )
}

@Composable
public fun SmallButtonText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
): Unit {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.smallButton
    )
}

/**
 * Defaults to LinkColor instead of Color.Unspecified, so link text stands apart from the
 * surrounding content color unless the caller overrides it.
 */
@Composable
public fun SmallLinkText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = LinkColor
): Unit {
    // The color goes into the underlined style rather than the Text color parameter.
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.subtitle2.copy(
            color = color,
            textDecoration = TextDecoration.Underline
        )
    )
}

/**
 * Same parameter set and BaseText route as H3Text and H4Text; only the typography.h2 style
 * differs.
 */
@Composable
public fun H2Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE
): Unit {
    BaseText(
        text = text,
        style = MaterialTheme.typography.h2,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines
    )
}

@Composable
public fun H5Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
): Unit {
    // A null textAlign leaves alignment to the h5 style rather than forcing start alignment.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = MaterialTheme.typography.h5
    )
}

@Composable
public fun OverlineText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
): Unit {
    // The whole string is uppercased in the current locale before layout, so callers can pass
    // normal case; for example "new items" is shown as "NEW ITEMS".
    Text(
        text = text.toUpperCase(),
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.overline
    )
}

/**
 * Only heading that also accepts a weight override and inline content; a null fontWeight keeps the
 * weight defined by typography.h6.
 */
@Composable
public fun H6Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf()
): Unit {
    // Keys in inlineContent must match placeholder ids added to the AnnotatedString, otherwise
    // those placeholders get no composable content.
    BaseText(
        text = text,
        style = MaterialTheme.typography.h6,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        inlineContent = inlineContent
    )
}

@Composable
public fun CaptionText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
): Unit {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.caption
    )
}

/**
 * Overflow defaults to Clip, so text beyond maxLines is cut off without an ellipsis unless the
 * caller passes TextOverflow.Ellipsis.
 */
@Composable
public fun BodyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: Function1<TextLayoutResult, Unit> = {}
): Unit {
    // Text calls onTextLayout after each layout with the TextLayoutResult; a caller can read
    // hasVisualOverflow there to decide whether to show a "more" control. The default lambda
    // ignores it.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = MaterialTheme.typography.body1
    )
}

/**
 * lineHeight set to TextUnit.Unspecified keeps body2's own line height; a value such as 20.sp
 * replaces it for this text only.
 */
@Composable
public fun BodyEmphasisText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: Function1<TextLayoutResult, Unit> = {}
): Unit {
    // Takes a plain Map for inlineContent, unlike H6Text's ImmutableMap, and passes it to Text as
    // is.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = MaterialTheme.typography.body2
    )
}

/**
 * Because Text's own color parameter stays unspecified, the color copied into the body2 style is
 * what gets drawn, together with the underline.
 */
@Composable
public fun BodyLinkText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = LinkColor
): Unit {
    // The color goes into the underlined style rather than the Text color parameter.
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.body2.copy(
            color = color,
            textDecoration = TextDecoration.Underline
        )
    )
}

/**
 * softWrap defaults to false here, so text is not broken at word boundaries; together with the
 * Clip overflow a long string is cut off at the edge instead of wrapping.
 */
@Composable
public fun SmallText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = false
): Unit {
    BaseText(
        text = text,
        style = MaterialTheme.typography.subtitle1,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Unlike SmallText, softWrap defaults to true and no overflow parameter is exposed.
 */
@Composable
public fun SmallEmphasisText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true
): Unit {
    BaseText(
        text = text,
        style = MaterialTheme.typography.subtitle2,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines
    )
}

/**
 * maxLines defaults to 1, so a button label stays on one line even though softWrap is true.
 */
@Composable
public fun ButtonText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    softWrap: Boolean = true
): Unit {
    BaseText(
        text = text,
        style = MaterialTheme.typography.button,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        maxLines = maxLines
    )
}
