/*
 * Makes MaterialTheme.typography.button the current text style for everything inside, then lays
 * out the content through RawButtonRowContent. A Text with no style of its own therefore uses the
 * button typography.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

@Composable
internal fun RawButtonTextStyleContent(
    padding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    ProvideTextStyle(value = MaterialTheme.typography.button) {
        RawButtonRowContent(padding, content)
    }
}
