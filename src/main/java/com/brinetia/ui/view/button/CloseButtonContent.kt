/*
 * Draws a rounded close icon that fills its parent and shrinks inward by padding derived from the
 * two sizes.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Content of the close button: a close icon inset by half the difference of the two sizes. */
internal class CloseButtonContent(
    private val size: Dp,
    private val inset: Dp,
    private val tint: Color,
) {
    @Composable
    operator fun invoke() {
        // For size 24.dp and inset 16.dp the padding is (24 - 16) / 2 = 4.dp per side, leaving
        // 16.dp for the icon. An inset larger than size gives negative padding, which Compose's
        // padding modifier rejects.
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = "Close",
            modifier = Modifier
                .fillMaxSize()
                .padding((size - inset) / 2),
            tint = tint,
        )
    }
}
