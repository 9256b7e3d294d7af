/*
 * Wraps annotated text in a composable lambda that renders it as body text.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal fun BodyTextFieldContent(
    text: AnnotatedString,
): @Composable () -> Unit = {
    BodyText(text = text)
}
