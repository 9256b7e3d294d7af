/*
 * Builds a composable lambda for a text field's error slot, drawing small text in the theme's
 * error color.
 */
package com.brinetia.ui.view.text

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal fun BodyTextFieldErrorContent(
    errorText: AnnotatedString?,
): @Composable () -> Unit = {
    val validatedErrorText = errorText?.takeIf { it.isNotBlank() }
    if (validatedErrorText != null) {
        // Null or blank error text draws nothing at all.
        SmallText(
            text = validatedErrorText,
            color = MaterialTheme.colors.error,
        )
    }
}
