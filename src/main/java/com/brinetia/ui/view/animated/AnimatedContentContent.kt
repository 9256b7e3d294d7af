/*
 * Calls the given composable within an AnimatedVisibilityScope receiver, adding no layout,
 * modifier or animation.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Wrapper for Content of AnimatedVisibility
@Composable
internal fun AnimatedVisibilityScope.AnimatedContentContent(content: @Composable () -> Unit) {
    content()
}
