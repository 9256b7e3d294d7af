/*
 * Renders a collapsible section made of a title row with an arrow icon, plus a body that animates
 * in and out below it. ExpandableContent keeps no expanded state of its own. The caller passes
 * expanded and is expected to flip it inside onClick, which both the title text and the arrow
 * button invoke. One animationDuration drives the arrow rotation and the body's enter and exit
 * transitions, so all of them run over the same time span.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.text.BodyLinkText

@Composable
fun ExpandableContent(
    title: AnnotatedString,
    expanded: Boolean,
    animationDuration: Int,
    arrowPainter: Painter,
    onClick: () -> Unit,
    contentDescription: String,
    content: @Composable () -> Unit
) {
    // The arrow rests at 0 degrees when expanded and at 180 when collapsed, and each toggle
    // animates between these over animationDuration ms, for example 300 ms in the preview.
    val arrowRotation = animateFloatAsState(
        targetValue = if (expanded) 0F else 180F,
        animationSpec = tween(animationDuration)
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ContentTitle(
                title = title,
                onClick = onClick
            )

            // Reading arrowRotation.value here means this row recomposes on every animation frame
            // while the rotation runs.
            ContentDrawable(
                rotation = arrowRotation.value,
                onClick = onClick,
                painter = arrowPainter,
                contentDescription = contentDescription
            )
        }
        AnimatedContent(
            expanded = expanded,
            animationDuration = animationDuration,
            content = content
        )
    }
}

@Composable
private fun ContentTitle(
    title: AnnotatedString,
    onClick: () -> Unit
) {
    val color = MaterialTheme.colors.onBackground
    // The clickable modifier makes the title itself a tap target that fires the same onClick as
    // the arrow button.
    BodyLinkText(
        text = title,
        modifier = Modifier.clickable {
            onClick()
        },
        color = color
    )
}

@Composable
private fun ContentDrawable(
    rotation: Float,
    onClick: () -> Unit,
    painter: Painter,
    contentDescription: String
) {
    IconButton(
        onClick = onClick
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.rotate(rotation)
        )
    }
}

@Composable
private fun AnimatedContent(
    expanded: Boolean = true,
    animationDuration: Int,
    content: @Composable () -> Unit
) {

    // A remember with no keys builds this transition once, on first composition, so it keeps the
    // animationDuration from that pass even if the caller later passes a different one.
    val enterFadeIn = remember {
        // The fade-in uses FastOutLinearIn easing, while the expand beside it uses tween's default
        // easing.
        fadeIn(
            animationSpec = TweenSpec(
                durationMillis = animationDuration,
                easing = FastOutLinearInEasing
            )
        )
    }
    val enterExpand = remember {
        expandVertically(
            animationSpec = tween(
                durationMillis = animationDuration
            )
        )
    }

    // The fade-out uses LinearOutSlowIn easing, while the shrink uses tween's default easing.
    val exitFadeOut = remember {
        fadeOut(
            animationSpec = TweenSpec(
                durationMillis = animationDuration,
                easing = LinearOutSlowInEasing
            )
        )
    }
    val exitShrink = remember {
        shrinkVertically(
            animationSpec = tween(
                durationMillis = animationDuration
            )
        )
    }

    // The plus operator combines two transitions so they run at the same time: expand with fade-in
    // on enter, and shrink with fade-out on exit. Once the exit finishes, the content leaves
    // composition.
    AnimatedVisibility(
        visible = expanded,
        enter = enterExpand + enterFadeIn,
        exit = exitShrink + exitFadeOut
    ) {
        content()
    }
}

@Preview(showBackground = true)
@Composable
fun ExpandableCardPreview() {
    UiTheme {
        ExpandableContent(
            title = AnnotatedString("Title"),
            expanded = true,
            animationDuration = 300,
            arrowPainter = ColorPainter(Color.Black),
            onClick = {},
            contentDescription = "",
        ) {
            Text("Content")
        }
    }
}
