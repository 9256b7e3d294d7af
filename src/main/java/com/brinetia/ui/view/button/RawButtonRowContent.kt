/*
 * Lays out button content in a Row that is centered horizontally and vertically. The Row is at
 * least ButtonDefaults.MinWidth wide and MinHeight tall, and the given padding sits inside it.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun RawButtonRowContent(
    padding: PaddingValues,
    content: (@Composable RowScope.() -> Unit)?
) {
    // Because defaultMinSize is applied before padding, the padding fits inside the minimum size
    // and does not add to it. Content larger than the minimum still makes the row grow.
    Row(
        modifier = Modifier
            .defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = ButtonDefaults.MinHeight
            )
            .padding(padding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row stays empty when no content is given
        content?.invoke(this)
    }
}
