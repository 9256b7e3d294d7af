/*
 * Draws a vertical progress bar whose fill rises from the bottom. A Box stacks two rounded
 * Surfaces. The first is a full-size track in PaletteColors.disabled. The second is a fill sized
 * to a fraction of the box's height, with height changes animated by animationSpec. The fill takes
 * emptyColor or the items list through drawGradientIfNotEmpty, and can show a looping Lottie
 * animation.
 */
package com.brinetia.ui.view.progress

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.brinetia.hex.PaletteColors
import com.brinetia.hex.TimeConversions
import com.brinetia.ui.extension.drawGradientIfNotEmpty

/**
 * The caller's modifier sets the bar's overall size, because the track fills the Box and the
 * fill's height is a fraction of the Box.
 */
@Composable
fun VerticalProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    minHeightFraction: Float = 0.05f,
    cornerRadius: Dp = 10.dp,
    emptyColor: Color,
    composition: LottieComposition? = null,
    items: List<Color> = emptyList(),
    elevation: Float = 0f,
    animationSpec: FiniteAnimationSpec<IntSize> = tween(TimeConversions.secondsToMillis(1).toInt())
) {
    // Only a lower bound is applied here. With the default 0.05, a progress of 0.02 becomes 0.05,
    // so a sliver stays visible, while 0.6 passes through unchanged.
    val fraction = progress.coerceAtLeast(minHeightFraction)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(cornerRadius)),
            color = PaletteColors.disabled,
            content = {}
        )

        // animateContentSize comes before fillMaxHeight, so a new fraction animates the height
        // instead of jumping to it. The color is emptyColor only when items is empty. Otherwise it
        // is Transparent, leaving the look to the modifier built from items and elevation.
        Surface(
            modifier =
                drawGradientIfNotEmpty(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(cornerRadius))
                            .animateContentSize(
                                animationSpec = animationSpec
                            )
                            .fillMaxHeight(fraction)
                            .fillMaxWidth(),
                    items = items,
                    elevation = elevation
                ),
            color = if (items.isEmpty()) emptyColor else Color.Transparent,
            content = {
                if (composition != null) {
                    // Repeats for Int.MAX_VALUE iterations and is scaled to the fill's width.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.fillMaxSize(),
                        iterations = Int.MAX_VALUE,
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        )
    }
}
