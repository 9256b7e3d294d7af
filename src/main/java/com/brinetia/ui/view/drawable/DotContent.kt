package com.brinetia.ui.view.drawable

import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val emptyDotContent: @Composable () -> Unit = {}

private val dotPreview: @Composable () -> Unit = {
    Dot(Modifier.size(12.dp), MaterialTheme.colors.primary)
}

/** Content of the dot preview: one dot in the theme's primary colour. */
internal fun dotPreviewContent(): @Composable () -> Unit = dotPreview

/** Content of a dot's surface: nothing, the surface is the dot. */
internal fun dotContent(): @Composable () -> Unit = emptyDotContent

/** Content of a stroked dot's surface: nothing, the border is the dot. */
internal fun dotStrokeContent(): @Composable () -> Unit = emptyDotContent
