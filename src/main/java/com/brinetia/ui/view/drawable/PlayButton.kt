package com.brinetia.ui.view.drawable

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A round, dimmed button with the play triangle.
 */
@Composable
fun PlayButton(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = Color.Black.copy(alpha = 0.5f),
        content = { PlayButtonSingletons.lambda2(currentComposer, 0) }
    )
}
