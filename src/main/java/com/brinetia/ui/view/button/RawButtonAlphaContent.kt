/*
 * Sets LocalContentAlpha to the alpha channel of the given content color. It then passes padding
 * and content to RawButtonTextStyleContent, which applies the button text style and the centered
 * row.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Composable
internal fun RawButtonAlphaContent(
    contentColor: State<Color>,
    padding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // Reading value here recomposes the provider whenever the color state changes.
    CompositionLocalProvider(LocalContentAlpha provides contentColor.value.alpha) {
        RawButtonTextStyleContent(padding, content)
    }
}
