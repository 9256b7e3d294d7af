/*
 * Draws a full-width horizontal rule broken by a centered label: two 1.dp lines in the given color
 * flank heading text, with a preview in the app theme.
 */
package com.brinetia.ui.view.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.hex.ThemeColors
import com.brinetia.ui.style.UiTheme

@Composable
fun LineTextSeparator(
    text: String,
    modifier: Modifier = Modifier,
    lineColor: Color = ThemeColors.getSurfaceAccent(MaterialTheme.colors),
    txtColor: Color = Color.Unspecified
) {
    // fillMaxWidth gives the weighted lines room to stretch, and vertical centering keeps them
    // level with the middle of the label.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .height(1.dp)
                .weight(0.5f)
                .background(lineColor)
        )
        // The 8dp side padding keeps the lines off the text; txtColor passes through unchanged and
        // is Unspecified by default.
        H5Text(
            AnnotatedString(text), Modifier.padding(horizontal = 8.dp, vertical = 0.dp), txtColor
        )
        Box(
            Modifier
                .weight(0.5f)
                .height(1.dp)
                .background(lineColor)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LineTextSeparatorPreview() {
    UiTheme {
        LineTextSeparator("OR")
    }
}
