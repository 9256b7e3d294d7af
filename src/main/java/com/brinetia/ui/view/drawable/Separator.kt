package com.brinetia.ui.view.drawable

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

/**
 * A thin full-width line between a title and what follows it.
 */
@Composable
fun Separator() {
    Divider()
}
