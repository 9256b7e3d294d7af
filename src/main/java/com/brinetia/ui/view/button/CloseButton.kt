/*
 * Draws a circular close button: an IconButton with a circle-shaped background whose content comes
 * from CloseButtonContent, plus a themed preview.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brinetia.hex.PaletteColors
import com.brinetia.ui.extension.clickableNoRipple
import com.brinetia.ui.style.UiTheme

/**
 * inset defaults to two dp less than size, so size 36.dp gives 34.dp; color defaults to the
 * theme's onBackground colour.
 */
@Composable
fun CloseButton(
    size: Dp,
    modifier: Modifier = Modifier,
    inset: Dp = size - 2.dp,
    backgroundColor: Color = PaletteColors.error,
    color: Color = MaterialTheme.colors.onBackground,
    onClick: () -> Unit
) {
    // The caller's modifier goes between clickableNoRipple and the circular background, so the
    // background and size come after whatever the caller supplies.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .clickableNoRipple(onClick)
            .then(modifier)
            .background(backgroundColor, CircleShape)
            .size(size),
        content = { CloseButtonContent(size, inset, color)() }
    )
}

@Preview
@Composable
fun CloseButtonPreview() {
    UiTheme {
        CloseButton(size = 36.dp) { }
    }
}
