/*
 * Draws a screen header, with a back button and a title side by side in a padded full-width row
 * and a separator after it, plus a preview using sample text.
 */
package com.brinetia.ui.view.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.view.button.BackButton
import com.brinetia.ui.view.drawable.Separator
import com.brinetia.ui.view.text.H5Text

@Composable
@Preview
fun CommonActivityHeaderHeaderPreview() {
    // The empty lambda means pressing back does nothing in the preview.
    CommonActivityHeaderHeader(AnnotatedString("Screen title"), onBackPressed = {})
}

/**
 * Composable function to build the CommonActivityHeader
 * */
@Composable
fun CommonActivityHeaderHeader(
    title: AnnotatedString,
    onBackPressed: () -> Unit,
) {
    // CenterVertically lines up the button and the title on the row's middle, even when their
    // heights differ.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(
            onBackPressed = onBackPressed,
        )

        Spacer(modifier = Modifier.width(8.dp))

        H5Text(title)
    }
    // This sits outside the Row, so the caller's layout decides where it goes; a Column would
    // stack it below the row.
    Separator()
}
