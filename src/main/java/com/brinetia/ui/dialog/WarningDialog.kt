/*
 * Builds a warning dialog in Compose: a rounded, scrollable card that shows a title, a separator,
 * caller content and an optional red confirm button at the end of the bottom row. The overload
 * that takes an AnnotatedString title puts it in a row with an error-tinted cancel icon, then
 * hands off to the slot-based overload, which does all the layout. The confirm button appears only
 * when button text is given, and it is disabled unless the caller passes enabled = true.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brinetia.hex.PressableButtonDefaults.rememberPressableButtonColors
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.drawable.Separator
import com.brinetia.ui.view.text.H4Text

@Composable
fun WarningDialog(
    title: AnnotatedString,
    text: AnnotatedString? = null,
    onConfirm: () -> Unit = {},
    enabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // Both overloads share one layout this way; only the title slot differs.
    WarningDialog(
        titleContent = { WarningDialogTitle(title) },
        text = text,
        onConfirm = onConfirm,
        enabled = enabled,
        content = content
    )
}

@Composable
fun WarningDialog(
    titleContent: @Composable () -> Unit,
    text: AnnotatedString? = null,
    onConfirm: () -> Unit = {},
    enabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // Clipping comes before the background so the fill follows the 16dp rounded corners; in the
    // reverse order the background would be drawn with square corners.
    Box(
        Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.background)
    ) {
        // Padding is applied outside the scroll, so the 24dp inset stays fixed around the viewport
        // while the inner content scrolls when it is taller than the available height.
        Column(
            Modifier.padding(24.dp).verticalScroll(rememberScrollState()),
        ) {
            titleContent()

            Spacer(Modifier.height(8.dp))
            Separator()
            Spacer(Modifier.height(16.dp))

            content()

            Row(
                modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When text is null, the Row is still laid out with its 32dp top padding, so the
                // space remains but holds no button.
                text?.let {
                    WarningDialogPressableButton(
                        text = text,
                        modifier = Modifier.height(50.dp),
                        onClick = onConfirm,
                        enabled = enabled
                    )
                }
            }
        }
    }
}

@Composable
private fun WarningDialogPressableButton(
    text: AnnotatedString,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Only the background is set to red; the other button colours keep the ButtonDefaults values.
    val colors = rememberPressableButtonColors(buttonColors = ButtonDefaults.buttonColors(backgroundColor = Color.Red))
    PressableButton(
        // The button expects a suspending click handler, so the plain callback is wrapped once per callback.
        onClick = remember(onClick) { suspend { onClick() } },
        modifier = modifier,
        text = text,
        colors = colors,
        enabled = enabled,
    )
}

@Composable
fun WarningDialogTitle(
    title: AnnotatedString
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce only the title text.
        Image(
            imageVector = Icons.Filled.Cancel,
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.error),
            modifier = Modifier.padding(end = 10.dp)
        )
        H4Text(title)
    }
}

@Preview
@Composable
fun WarningDialogPreview() {
    // The preview uses the slot overload with a plain title, so no icon is shown, and the button
    // appears disabled because enabled defaults to false.
    WarningDialog(
        titleContent = { H4Text(AnnotatedString("Title")) },
        text = AnnotatedString("Ok"),
        content = { Text("Check") }
    )
}
