/*
 * Builds a Material TextField with body1 text in a themed color, a placeholder hint and an
 * optional label that doubles as an error message.
 */
package com.brinetia.ui.view.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.brinetia.hex.ThemeColors

/**
 * When showIndicator is false, the focused, unfocused and error indicator colors are all set to
 * transparent, so no underline shows in any state.
 */
@Composable
fun BodyTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hintText: AnnotatedString,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    shape: Shape = TextFieldDefaults.TextFieldShape,
    // Indicator lines are kept only for the default text field shape
    showIndicator: Boolean = shape == TextFieldDefaults.TextFieldShape,
    color: Color = ThemeColors.getTertiaryAccent(MaterialTheme.colors),
    backgroundColor: Color = ThemeColors.getSecondaryAccent(MaterialTheme.colors),
    label: AnnotatedString? = null
) {
    // Any non-blank label puts the field into its error styling, while a null or blank label
    // leaves it normal.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = MaterialTheme.typography.body1.copy(color = color),
        label = { Label(label) },
        placeholder = { Hint(hint = hintText) },
        isError = !label.isNullOrBlank(),
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        shape = shape,
        colors = if (showIndicator) TextFieldDefaults.textFieldColors(backgroundColor = backgroundColor) else
            TextFieldDefaults.textFieldColors(backgroundColor = backgroundColor, focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent, errorIndicatorColor = Color.Transparent)
    )
}

/**
 * A null label composes nothing inside the label slot, which TextField always receives.
 */
@Composable
private fun Label(label: AnnotatedString?) {
    if (label != null) {
        Text(text = label)
    }
}

/**
 * Draws the hint text with no styling of its own.
 */
@Composable
private fun Hint(hint: AnnotatedString) {
    Text(text = hint)
}
