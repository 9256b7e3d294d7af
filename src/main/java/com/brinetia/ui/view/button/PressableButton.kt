package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brinetia.hex.PressableButtonDefaults
import com.brinetia.hex.PressableButtonColors
import com.brinetia.ui.call
import com.brinetia.ui.extension.conditionalShimmer
import com.brinetia.ui.extension.drawGradientIfNotEmpty
import com.brinetia.ui.style.UiTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope

/**
 * A raised button: its face sits [elevation] above a bottom layer and sinks onto it while pressed. A tap runs [onClick]
 * in [scope]; while it runs (or while [loading] is true, when given) the face shows a spinner and takes no taps.
 * A disabled button takes no taps. The face shows [content], or else [text] on at most [maxLines] lines, in [fontSize] sp
 * when given. [wrapContent] makes the button as wide as its content instead of the width it is given.
 */
@Composable
fun PressableButton(
    onClick: suspend () -> Unit,
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    maxLines: Int = 1,
    fontSize: Int? = null,
    cornerRadius: Dp = 8.dp,
    elevation: Dp = 4.dp,
    minWidth: Dp = ButtonDefaults.MinWidth,
    minHeight: Dp = ButtonDefaults.MinHeight,
    colors: PressableButtonColors = PressableButtonDefaults.rememberPressableButtonColors(),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    loading: Boolean? = null,
    wrapContent: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    scope: CoroutineScope = rememberCoroutineScope(),
    content: (@Composable RowScope.() -> Unit)? = null
) {
    val pressed = remember { mutableStateOf(false) }
    val pressOffset = remember { mutableStateOf(0f) }
    val loadingState = remember { mutableStateOf(loading ?: false) }
    SideEffect {
        if (loading != null) loadingState.value = loading
    }
    // Moves the face one step a frame until it reaches the pressed or released position.
    LaunchedEffect(pressed.value, pressOffset.value) {
        ButtonAnimationJob(0f, elevation.value, pressed, pressOffset)(this)
    }
    val onTap = remember(scope, loading, onClick) { ToggleClickAction(scope, loading, onClick, loadingState) }
    val label: @Composable RowScope.() -> Unit = {
        val row = this
        ProvideTextStyle(LocalTextStyle.current.merge(TextStyle(fontSize = fontSize?.sp ?: TextUnit.Unspecified))) {
            if (content != null) {
                content(row)
            } else {
                Text(text = text ?: AnnotatedString(""), maxLines = maxLines, overflow = TextOverflow.Ellipsis)
            }
        }
    }
    BoxWithConstraints(
        modifier
            .defaultMinSize(minWidth, minHeight)
            .heightIn(max = minHeight + elevation)
    ) {
        PressableButtonContent(
            elevation.value, cornerRadius.value.toInt(), wrapContent, pressOffset, enabled, colors, pressed, onTap,
            0, border, contentPadding, label, 0, loadingState
        )(this, currentComposer, 0)
    }
}

/**
 * The face of a pressable button in [boxScope]: a [RawButton] [faceHeight] tall, [pressedOffset] dp down from the
 * top, painted with the colours (or gradient) of [colors]. While [loading] it shows a spinner and takes no taps.
 */
@Composable
fun ButtonTop(
    boxScope: BoxScope,
    pressedOffset: Float,
    faceHeight: Dp,
    border: BorderStroke?,
    cornerRadiusDp: Int,
    enabled: Boolean,
    colors: PressableButtonColors?,
    loading: Boolean,
    contentPadding: PaddingValues,
    onPressChanged: ((Boolean) -> Unit)?,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    val buttonColors = colors ?: PressableButtonDefaults.rememberPressableButtonColors()
    val shape = calculateCornerShape(pressedOffset, faceHeight, cornerRadiusDp)
    val contentColor = buttonColors.buttonColors.contentColor(enabled)
    val gradient = if (enabled) buttonColors.gradientColors else buttonColors.disabledGradientColors
    @Suppress("UNCHECKED_CAST")
    RawButton(
        modifier = with(boxScope) { Modifier.align(Alignment.TopCenter) }
            .offset(y = pressedOffset.dp)
            .fillMaxWidth()
            .height(faceHeight),
        elevation = 0.dp,
        shape = shape,
        colors = buttonColors.buttonColors,
        border = border,
        enabled = enabled,
        loading = loading,
        onPressChanged = onPressChanged,
        onClick = onClick,
        contentPadding = contentPadding,
        extraModifier = Modifier
            .drawGradientIfNotEmpty(gradient, buttonColors.gradientAngle)
            .conditionalShimmer(buttonColors.isShimmer),
        content = ButtonRowContent(loading, { composer, changed -> composer.call(changed or 1) { content() } }, 0, contentColor)
            as @Composable RowScope.() -> Unit
    )
}

/**
 * The bottom layer of a pressable button in [boxScope]: [totalButtonHeight] tall at the bottom, in the elevated
 * colour of [colors] with its shadow, so that it shows under the face until the face is pressed onto it. Taps on the part
 * that shows press the button too; none are taken while it is disabled or while [loading].
 */
@Composable
fun ButtonBottom(
    boxScope: BoxScope,
    shape: Shape,
    totalButtonHeight: Dp,
    cornerRadiusDp: Int,
    enabled: Boolean,
    colors: PressableButtonColors?,
    onPressChanged: ((Boolean) -> Unit)?,
    loading: Boolean,
    onClick: () -> Unit
) {
    val buttonColors = colors ?: PressableButtonDefaults.rememberPressableButtonColors()
    val backgroundColor = buttonColors.elevatedButtonColors.backgroundColor(enabled)
    val pressState = remember { mutableStateOf<Any>(ButtonPressState(enabled, !loading)) }
    LaunchedEffect(enabled, loading) { StateResetEffect(enabled, !loading, pressState) }
    val currentOnClick = rememberUpdatedState(onClick)
    val gradient = if (enabled) buttonColors.gradientColors else buttonColors.disabledGradientColors
    Box(
        with(boxScope) { Modifier.align(Alignment.BottomCenter) }
            .fillMaxWidth()
            .height(totalButtonHeight)
            .shadow(
                elevation = buttonColors.shadowElevation ?: 0.dp,
                shape = shape,
                clip = false,
                ambientColor = buttonColors.shadowColor ?: DefaultShadowColor,
                spotColor = buttonColors.shadowColor ?: DefaultShadowColor
            )
            .clip(shape)
            .background(backgroundColor.value)
            // A gradient face rests on the same gradient, darkened.
            .drawGradientIfNotEmpty(gradient, buttonColors.gradientAngle)
            .background(if (gradient.isEmpty()) Color.Transparent else Color.Black.copy(alpha = 0.25f))
            .pointerInput(Unit) { TapGestureHandler(onPressChanged, pressState, currentOnClick) }
    )
}

/**
 * A button: [content] in a row on a [shape] surface in [colors], raised by [elevation], that runs [onClick] on a tap and
 * reports presses to [onPressChanged]. Disabled it shows the disabled colours and takes no taps; [loading] only stops taps.
 */
@Composable
fun RawButton(
    modifier: Modifier = Modifier,
    elevation: Dp = 2.dp,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    onPressChanged: ((Boolean) -> Unit)? = null,
    onClick: () -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    extraModifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    val contentColor = colors.contentColor(enabled)
    val pressState = remember { mutableStateOf<Any>(ButtonPressState(enabled, !loading)) }
    LaunchedEffect(enabled, loading) { StateResetEffect(enabled, !loading, pressState) }
    val currentOnClick = rememberUpdatedState(onClick)
    surfaceWrapper(
        modifier = modifier
            .semantics(mergeDescendants = true, properties = ButtonSemantics(enabled, onClick))
            .pointerInput(Unit) { TapGestureHandler(onPressChanged, pressState, currentOnClick) },
        shape = shape,
        contentColor = contentColor.value.copy(alpha = 1f),
        backgroundColor = colors.backgroundColor(enabled).value,
        border = border,
        elevation = elevation,
        extraModifier = extraModifier
    ) {
        RawButtonAlphaContent(contentColor, contentPadding, content)
    }
}

/** A surface: [content] in [contentColor] on a [shape] of [backgroundColor] with [border], raised by [elevation]. */
@Composable
fun surfaceWrapper(
    modifier: Modifier,
    shape: Shape,
    contentColor: Color,
    backgroundColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    extraModifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        SurfaceContent(modifier, elevation, shape, border, backgroundColor, extraModifier, content, 0)(currentComposer, 0)
    }
}

/**
 * The round background of a button icon: a [size] circle filled with [color] (or [colorValue]) inside a [borderWidth] dp
 * ring in [colorValue], showing [count] in its middle when it is positive.
 */
@Composable
fun ButtonBackgroundWrapper(
    modifier: Modifier = Modifier,
    borderWidth: Float = 1f,
    count: Int = 0,
    colorValue: Long = 0xFF000000,
    color: Color? = null,
    size: Dp? = null
) {
    val ringColor = Color(colorValue)
    Box(
        modifier
            .then(if (size != null) Modifier.size(size) else Modifier)
            .background(color ?: ringColor, CircleShape)
            .border(borderWidth.dp, ringColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (count > 0) Text(text = count.toString(), style = MaterialTheme.typography.caption)
    }
}

@Preview
@Composable
fun PreviewPressableButton(
    items: ImmutableList<Color> = persistentListOf(Color(0xFF6FE0FF), Color(0xFF3C7BFF))
) {
    UiTheme {
        Column {
            PressableButtonPreviewContent(items, Color.Black.copy(alpha = 0.3f), true)()
            PressableButtonPreviewContent(items, Color.Black.copy(alpha = 0.3f), false)()
        }
    }
}
