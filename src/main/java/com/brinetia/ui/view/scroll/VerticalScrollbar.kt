/*
 * Draws a vertical scrollbar thumb on top of a scrollable layout, with a preview that shows it
 * over a 200dp gradient inside a 100dp column. The modifier reads the given ScrollState's value
 * and maxValue while drawing to place the thumb. It animates the thumb's alpha to 1 while a scroll
 * is in progress or a short show flag is set, and fades it out afterward. Each resume event sets
 * that flag briefly, so the thumb flashes into view.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.brinetia.ui.extension.drawGradient
import com.brinetia.ui.lifecycle.ListenTo
import kotlinx.coroutines.delay

@Preview(showBackground = true, showSystemUi = false)
@Composable
fun PreviewFadeoutScrollbar() {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .size(100.dp)
            .verticalScroll(scrollState)
            .verticalScrollbar(
                state = scrollState,
                thumbColor = Color.Black,
                padding = DpOffset(4.dp, 1.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth()
                .drawGradient(
                    listOf(Color.Red, Color.Yellow, Color.Green, Color.Blue),
                    angle = -90f
                ),
        )
    }
}

/**
 * The thumb's height is a fixed share of the track, not tied to content length. An unspecified
 * thumbColor falls back to LocalContentColor.
 */
fun Modifier.verticalScrollbar(
    state: ScrollState,
    thumbWidth: Dp = 4.dp,
    thumbFraction: Float = 0.2f,
    thumbColor: Color = Color.Unspecified,
    padding: DpOffset = DpOffset(0.dp, 0.dp)
) = composed {
    val thumb = thumbColor.takeOrElse { LocalContentColor.current }
    var isShowing by remember {
        mutableStateOf(false)
    }

    // Appearing is an immediate 300ms fade-in. Disappearing waits 1000ms, then fades out over
    // 500ms.
    val alpha by animateFloatAsState(
        targetValue = (if (isShowing || state.isScrollInProgress) 1f else 0f),
        animationSpec = tween(
            durationMillis = if (isShowing || state.isScrollInProgress) 300 else 500,
            delayMillis = if (isShowing || state.isScrollInProgress) 0 else 1000
        )
    )

    // Briefly show the scrollbar whenever the screen resumes
    ListenTo(
        Lifecycle.Event.ON_RESUME
    ) {
        isShowing = true
        // The 300ms only holds the target at 1. The visible fade-out still follows the 1000ms
        // delay.
        delay(300)
        isShowing = false
    }

    drawWithContent {
        drawContent()
        // padding.y is reserved at both the top and bottom of the track.
        val trackHeight = size.height - padding.y.toPx() * 2
        val thumbHeight = thumbFraction * trackHeight
        // When the content fits (maxValue 0), this avoids dividing by zero and pins the thumb to
        // the top.
        val scrollFraction = if (state.maxValue == 0) 0f else state.value.toFloat() / state.maxValue.toFloat()
        // For example, with a track of 100px, a thumb of 20px and a value of 50 out of 100, the
        // thumb moves to 0.5 × 80 = 40px.
        val topOffset = scrollFraction * (trackHeight - thumbHeight)

        // The thumb is drawn after the content so it sits on top, with its right edge padding.x in
        // from the right.
        drawRoundRect(
            color = thumb,
            topLeft = Offset(
                x = size.width - thumbWidth.toPx() - padding.x.toPx(),
                y = topOffset + padding.y.toPx()
            ),
            size = Size(thumbWidth.toPx(), thumbHeight),
            cornerRadius = CornerRadius(thumbWidth.toPx(), thumbWidth.toPx()),
            alpha = alpha
        )
    }
}
