package com.brinetia.ui.view.progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Content of the dotted progress bar preview: a bar half-way, 200 x 10 dp, with the defaults for the rest.
 */
object DottedProgressBarPreviewContent {
    @JvmStatic
    val content: @Composable () -> Unit = {
        DottedProgressBar.DottedProgressBar(0.5f, 200f, 10f, Modifier, 0f, 0, 0f, 0L, currentComposer, 0, 0b11111000)
    }
}
