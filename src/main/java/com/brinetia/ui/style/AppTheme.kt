package com.brinetia.ui.style

import androidx.compose.runtime.Composable
import com.brinetia.hex.BrinetiaPalette

/** The plain white that surfaces on the app's own dialogs use. */
val BaseWhite = BrinetiaPalette.white

/** The app's theme: UiTheme in the lightness the configured theme gives by default. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    UiTheme(content = content)
}
