/*
 * Renders the button label as a Text inside the row scope.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/** Label of [GhostPositiveButton], drawn in the colour held by [contentColorState]. */
@Composable
internal fun RowScope.GhostPositiveButtonText(
    text: AnnotatedString,
    style: TextStyle,
    contentColorState: State<Color>,
) {
    // Reading contentColorState.value during composition makes the label recompose whenever the
    // colour held by the state changes.
    Text(text = text, color = contentColorState.value, style = style)
}
