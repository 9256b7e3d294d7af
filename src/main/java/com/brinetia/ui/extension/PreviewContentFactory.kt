package com.brinetia.ui.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Contents of the inner-shadow previews. */
internal object PreviewContentFactory {
    @Composable
    fun innerShadowContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = "Inner shadow", color = Color.White)
        }
    }

    @Composable
    fun roundedInnerShadowContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = "Rounded inner shadow", color = Color.White)
        }
    }
}
