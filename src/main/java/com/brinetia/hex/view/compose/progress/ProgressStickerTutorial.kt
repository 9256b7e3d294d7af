package com.brinetia.hex.view.compose.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.UiTheme

/**
 * The tutorial hint over the progress sticker: a ring of the sticker's size that asks for a tap.
 * It shows for the ten seconds [trackTutorialVisibility] tracks, then goes away.
 */
@Composable
internal fun ProgressStickerTutorialClickable(
    progressSticker: Dp,
    modifier: Modifier,
    onClickIcon: () -> Unit,
) {
    val context = LocalContext.current
    val visible = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        trackTutorialVisibility(context, visible)
        visible.value = false
    }

    if (visible.value) {
        Box(
            modifier = modifier
                .size(progressSticker)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClickIcon,
                ),
        ) {
            ProgressStickerTutorialLayout()
        }
    }
}

@Composable
internal fun ProgressStickerTutorialLayout() {
    val color = MaterialTheme.colors.primary
    Canvas(modifier = Modifier.fillMaxSize()) {
        val stroke = 3.dp.toPx()
        drawCircle(
            color = color,
            radius = (size.minDimension - stroke) / 2,
            style = Stroke(width = stroke),
        )
    }
}

@Preview
@Composable
internal fun ProgressStickerTutorialPreview() {
    UiTheme {
        ProgressStickerTutorialClickable(56.dp, Modifier, {})
    }
}
