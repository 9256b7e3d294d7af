/*
 * Wraps a styled label and a color state, emitting them as one Text when called with a RowScope.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * Label content of the ghost negative button, drawn in the color resolved from [enabledState].
 */
internal class TextButtonContent(
    private val text: AnnotatedString,
    private val style: TextStyle,
    private val enabledState: State<Color>,
) {

    /**
     * As an operator invoke, an instance is called like a composable function: content(rowScope).
     */
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // Color comes from stateColorValue on each call, not fixed at construction.
        Text(
            text = text,
            color = stateColorValue(enabledState),
            style = style,
        )
    }
}
