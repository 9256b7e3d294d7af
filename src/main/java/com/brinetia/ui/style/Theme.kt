/*
 * Applies the shared config's theme to MaterialTheme and wraps the content in the composition
 * locals the config provides.
 */
package com.brinetia.ui.style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.brinetia.hex.ThemeHolder

@Composable
fun UiTheme(
    isLight: Boolean = ThemeHolder.config.theme.default(),
    content: @Composable() () -> Unit,
) {
    // This is set first because the colors read just below pick light or dark from this flag.
    ThemeHolder.config.theme.isLightTheme = isLight
    MaterialTheme(
        colors = ThemeHolder.config.theme.colors,
        typography = ThemeHolder.config.theme.typography,
    ) {
        CompositionLocalProvider(
            *ThemeHolder.config.compositionProvider().toTypedArray(),
            content = content,
        )
    }
}
