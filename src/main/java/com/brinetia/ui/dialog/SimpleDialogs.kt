/*
 * Builds a rounded, scrollable dialog body with a title slot, a separator, caller content and an
 * optional button row. The AnnotatedString overload wraps the title in a Text and delegates to the
 * slot overload, which does all the layout. Two private helpers adapt the nullable click callbacks
 * for the ghost and pressable button types. Which buttons appear depends only on which labels are
 * non-null, never on the actions.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.hex.PressableButtonDefaults
import com.brinetia.ui.view.button.GhostNegativeButton
import com.brinetia.ui.view.button.PressableButton

@Composable
fun SimpleDialog(
    title: AnnotatedString,
    positiveText: AnnotatedString? = null,
    positiveAction: (() -> Unit)? = {},
    negativeText: AnnotatedString? = null,
    negativeAction: (() -> Unit)? = {},
    positiveEnabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // Every argument passes through unchanged, so positiveEnabled still defaults to false and the
    // positive button starts disabled unless the caller passes true.
    SimpleDialog(
        TitleContent = { Text(text = title) },
        positiveText = positiveText,
        positiveAction = positiveAction,
        negativeText = negativeText,
        negativeAction = negativeAction,
        positiveEnabled = positiveEnabled,
        Content = content
    )
}

@Composable
fun SimpleDialog(
    TitleContent: @Composable () -> Unit,
    positiveText: AnnotatedString? = null,
    positiveAction: (() -> Unit)? = {},
    negativeText: AnnotatedString? = null,
    negativeAction: (() -> Unit)? = {},
    positiveEnabled: Boolean = false,
    Content: @Composable () -> Unit
) {
    // Clipping before the background makes the background paint inside the 10dp rounded shape; in
    // the reverse order the corners would be square.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colors.background)
    ) {
        // Padding sits outside verticalScroll, so the 24dp inset stays fixed while everything
        // inside scrolls, including the button row, which long content pushes down.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .verticalScroll(state = rememberScrollState())
        ) {
            Column {
                TitleContent()
                Spacer(modifier = Modifier.height(8.dp))
                com.brinetia.ui.view.drawable.Separator()
                Spacer(modifier = Modifier.height(16.dp))
                Content()
            }
            // Both buttons side by side, or only the positive one across the full width.
            val hasBothButtons = positiveText != null && negativeText != null
            // A negative label without a positive one sets neither flag, so such a dialog shows no
            // buttons.
            val hasPositiveButtonOnly = positiveText != null && negativeText == null
            if (hasBothButtons || hasPositiveButtonOnly) {
                Row(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (hasBothButtons) {
                        // The !! calls here and below cannot throw, because each branch's flag
                        // already required the labels it reads to be non-null.
                        NegativeDialogGhostButton(
                            text = negativeText!!,
                            onClick = negativeAction
                        )
                        // With Arrangement.End, this fixed 45 by 115dp button sits at the right
                        // edge, with the ghost button and its 12dp spacer to its left.
                        PositiveDialogPressableButton(
                            text = positiveText!!,
                            enabled = positiveEnabled,
                            modifier = Modifier
                                .height(45.dp)
                                .width(115.dp),
                            onClick = positiveAction
                        )
                    } else if (hasPositiveButtonOnly) {
                        // fillMaxWidth takes the whole row, so Arrangement.End has no visible
                        // effect in this case.
                        PositiveDialogPressableButton(
                            text = positiveText!!,
                            enabled = positiveEnabled,
                            modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth(),
                            onClick = positiveAction
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun NegativeDialogGhostButton(
    text: AnnotatedString,
    onClick: (() -> Unit)?
) {
    // A null onClick becomes a click that does nothing. Because the row centers vertically, the
    // 10dp bottom padding places the visible button 5dp above the row's center line.
    GhostNegativeButton(
        text = text,
        modifier = Modifier.padding(bottom = 10.dp),
        onClick = { onClick?.invoke() }
    )
    // The gap is emitted here, so it appears only when the negative button does.
    Spacer(modifier = Modifier.width(12.dp))
}

@Composable
private fun PositiveDialogPressableButton(
    text: AnnotatedString,
    enabled: Boolean,
    modifier: Modifier,
    onClick: (() -> Unit)?
) {
    // Keying remember on onClick rebuilds the suspend lambda PressableButton needs only when the
    // callback instance changes.
    val onPress = remember<suspend () -> Unit>(onClick) { { onClick?.invoke() } }
    PressableButton(
        onClick = onPress,
        modifier = modifier,
        colors = PressableButtonDefaults.rememberPressableButtonColors(),
        enabled = enabled,
        text = text
    )
}

@Preview
@Composable
fun SimpleDialogPreview() {
    // Both labels are set, so the two-button layout renders, with the positive button disabled by
    // the default positiveEnabled.
    SimpleDialog(
        TitleContent = {},
        positiveText = AnnotatedString("Ok"),
        negativeText = AnnotatedString("No"),
        Content = {}
    )
}
