/*
 * Wraps the Material TextButton in two borderless buttons that differ only in their enabled
 * content color: the positive one uses the theme's primary color and the negative one uses
 * ThemeColors.textAccent. Each builds a ButtonColors, reads the color for the current enabled flag
 * as State, and passes that color to both the button and its Text. The preview functions render
 * each button enabled and disabled inside UiTheme.
 */
package com.brinetia.ui.view.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.brinetia.hex.ThemeColors
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.FontScaleState

@Composable
fun GhostPositiveButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = MaterialTheme.typography.button,
    onClick: () -> Unit
)  {
    // Only the enabled content color is set here, so the disabled color and the background keep
    // their textButtonColors defaults.
    val colors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.colors.primary,
    )
    // The delegate reads the State, so the Text recomposes when the color for the enabled flag
    // changes.
    val contentColor by colors.contentColor(enabled)
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    ) {
        // The explicit color takes precedence over any color in style, so a caller's style cannot
        // change the text color.
        Text(text = text, color = contentColor, style = style)
    }
}

@Composable
fun GhostNegativeButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = MaterialTheme.typography.button,
    onClick: () -> Unit
)  {
    val colors = ButtonDefaults.textButtonColors(
        contentColor = ThemeColors.textAccent(MaterialTheme.colors),
    )
    val contentColor by colors.contentColor(enabled)
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    ) {
        Text(text = text, color = contentColor, style = style)
    }
}

@Preview
@Composable
fun GhostPositiveButtonPreview() {
    UiTheme {
        GhostPositiveButton(
            text = FontScaleState.textForResizeTest(),
            onClick = { }
        )
    }
}

/**
 * With enabled set to false, contentColor resolves to the disabled color from textButtonColors.
 */
@Preview
@Composable
fun DisabledGhostPositiveButtonPreview() {
    UiTheme {
        GhostPositiveButton(
            text = FontScaleState.disabledTextForResizeTest(),
            enabled = false,
            onClick = { }
        )
    }
}

@Preview
@Composable
fun GhostNegativeButtonPreview() {
    UiTheme {
        GhostNegativeButton(
            text = FontScaleState.textForResizeTest(),
            onClick = { }
        )
    }
}

@Preview
@Composable
fun DisabledGhostNegativeButtonPreview() {
    UiTheme {
        GhostNegativeButton(
            text = FontScaleState.disabledTextForResizeTest(),
            enabled = false,
            onClick = { }
        )
    }
}
