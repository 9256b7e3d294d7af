package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt

private const val AGE_ITEM_WIDTH = 48f
private const val AGE_ITEM_HEIGHT = 48f
private const val AGE_ITEM_SPACING = 48f

/**
 * Horizontal picker of the ages 0 until [itemCount]: the selected age sits in the middle with two neighbours on each
 * side. Dragging scrolls, a fling settles on the nearest age, a tap on a neighbour selects it; each selection is
 * reported through [onAgeSelected]. Colours are packed [Color] values, sizes are dp.
 */
@Composable
fun HorizontalAgePicker(
    onAgeSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 18,
    itemCount: Int = 100,
    textStyle: TextStyle = MaterialTheme.typography.h6,
    textColor: Long = MaterialTheme.colors.onSurface.value.toLong(),
) {
    val scope = rememberCoroutineScope()
    val ageRange = 0 until itemCount
    val selectedState = remember { mutableStateOf(selectedIndex.coerceIn(ageRange)) }
    val itemWidthPx = with(LocalDensity.current) { AGE_ITEM_SPACING.dp.toPx() }
    val animationOffsetX = remember { Animatable(0f) }

    // The offset may not scroll past the first or the last age
    val currentIndex = readIndex(selectedState)
    animationOffsetX.updateBounds(
        lowerBound = -(ageRange.last - currentIndex) * itemWidthPx,
        upperBound = (currentIndex - ageRange.first) * itemWidthPx,
    )
    // Near the first age the row still holds five ages, shifted so the selected one stays in the middle
    // (detectTapGesturesSuspend adds those extra steps to the tapped slot)
    val centerIndex = indexFromOffset(animationOffsetX.value, itemWidthPx, currentIndex).coerceAtLeast(ageRange.first + 2)
    val remainingOffsetPx = animationOffsetX.value - (currentIndex - centerIndex) * itemWidthPx

    ProvideTextStyle(textStyle) {
        Box(
            modifier = modifier
                .draggable(
                    state = rememberDraggableState(ScrollDeltaHandler(scope, animationOffsetX)),
                    orientation = Orientation.Horizontal,
                    onDragStopped = { velocity ->
                        flingLaunchSuspend(scope, velocity, animationOffsetX, itemWidthPx, onAgeSelected, selectedState)
                    },
                )
                .offset(RoundedOffsetLambda(remainingOffsetPx)),
            contentAlignment = Alignment.Center,
        ) {
            HorizontalAgePickerItemsContent(
                centerIndex, ageRange, Modifier, AGE_ITEM_SPACING, AGE_ITEM_WIDTH, AGE_ITEM_HEIGHT,
                textColor, 0, onAgeSelected, selectedState,
            ).invoke(currentComposer, 0)
        }
    }
}

/** One age of [HorizontalAgePicker]; [itemIndex] is its place from the middle, which fades the outer ones. */
@Composable
internal fun AgePickerItem(
    modifier: Modifier = Modifier,
    itemIndex: Int,
    itemWidth: Float,
    itemHeight: Float,
    label: String,
    alpha: Double = 1.0 - abs(itemIndex) / 3.0,
    textColor: Long,
) {
    Box(
        modifier = modifier
            .size(itemWidth.dp, itemHeight.dp)
            .alpha(alpha.toFloat()),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = label, color = Color(textColor.toULong()))
    }
}

@Preview(showBackground = true)
@Composable
internal fun HorizontalAgePickerPreview() {
    val selectedState = remember { mutableStateOf(18) }
    MaterialTheme {
        HorizontalAgePickerPreviewContent(selectedState).invoke(currentComposer, 0)
    }
}

internal fun readIndex(state: MutableState<Int>): Int = state.value

internal fun writeIndex(state: MutableState<Int>, index: Int) {
    state.value = index
}

/** Index shown in the middle once the row is moved by [offsetPx]: moving right brings the lower ages in. */
internal fun indexFromOffset(offsetPx: Float, itemWidthPx: Float, currentIndex: Int): Int =
    currentIndex - (offsetPx / itemWidthPx).roundToInt()

/** Snaps a fling's resting offset to the nearest whole item. */
internal fun applyDelta(currentValue: Float, itemWidthPx: Float): Float =
    (currentValue / itemWidthPx).roundToInt() * itemWidthPx

/** Flings [animation] with [initialVelocity] and lets it come to rest where [applyDelta] moves the decay's target. */
internal suspend fun decayScroll(
    animation: Animatable<Float, AnimationVector1D>,
    initialVelocity: Float,
    animationSpec: DecayAnimationSpec<Float>,
    applyDelta: (Float) -> Float,
): AnimationResult<Float, AnimationVector1D> {
    val decayTarget = animationSpec.calculateTargetValue(animation.value, initialVelocity)
    return animation.animateTo(
        targetValue = applyDelta(decayTarget),
        initialVelocity = initialVelocity,
    )
}
