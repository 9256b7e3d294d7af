/*
 * Wraps the material OutlinedButton and gives it border and color defaults taken from the current
 * MaterialTheme colors and the ThemeColors accents, plus a light-theme preview.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.brinetia.hex.ThemeColors
import com.brinetia.ui.style.UiTheme

@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    border: BorderStroke = BorderStroke(
        ButtonDefaults.OutlinedBorderSize,
        ThemeColors.getSurfaceAccent(MaterialTheme.colors)
    ),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = MaterialTheme.colors.background,
        contentColor = ThemeColors.getTextAccent(MaterialTheme.colors)
    ),
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit)
) {
    androidx.compose.material.OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = border,
        colors = colors,
        content = content
    )
}

@Preview
@Composable
fun OutlinedButtonPreview() {
    // Renders the button under the light theme with empty content, so only the border and
    // background show.
    UiTheme(
        isLight = true
    ) {
        OutlinedButton(
            onClick = {},
            content = {

            }
        )
    }
}
