/*
 * Draws a floating progress sticker made of a circular icon, a progress bar, a unit-count pill and
 * a pop-up "+units" banner. A pixel offset places it, and that offset can be dragged but stays
 * within bounds derived from the sticker and screen sizes. ProgressSticker computes the geometry
 * in Dp, keeps the offset in saveable state and reports it through onPositionChange.
 * HandleScreenSizeChanges rescales that offset in proportion when the screen size changes. On
 * first composition and whenever the unit total changes with positive earnedUnits,
 * ProgressStickerLayout springs a value from 0 to 1 and back, and that one value widens the bar,
 * lifts the icon and shows the banner. The internal entry functions at the end forward their
 * arguments by position to the private composables.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.hex.BrinetiaPalette
import com.brinetia.hex.TimeConversions
import com.brinetia.hex.R
import com.brinetia.hex.findActivity
import com.brinetia.hex.model.models.User
import com.brinetia.hex.toAnnotatedString
import com.brinetia.hex.view.activity.HexActivity
import com.brinetia.ui.view.progress.HorizontalProgressBar
import com.brinetia.ui.view.text.AutoscaleText
import com.brinetia.ui.view.text.StyledText
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

/**
 * A clickable and optionally draggable progress sticker that
 * stays within the screen bounds.
 */
@Composable
fun ProgressSticker(
    user: User,
    earnedUnits: Int,
    screenWidth: Dp,
    screenHeight: Dp,
    initialPosition: Pair<Float, Float>,
    icon: String?,
    size: Dp,
    draggable: Boolean,
    onClick: () -> Unit,
    onPositionChange: (Pair<Float, Float>) -> Unit,
) {
    // Offsets are kept in pixels while the geometry here is in Dp, so density converts the bounds
    // inside the clamp and initial-position lambdas.
    val density = LocalDensity.current
    val logoOverlap = 18.dp
    val logoSpacing = 4.dp
    // Vertical shift of the icon when fully raised; with size 56dp this is -(56+18)/2-4 = -41dp,
    // against a resting collapsedOffset of -28dp.
    val expandedOffset = -(size + logoOverlap) / 2 - logoSpacing
    val collapsedOffset = -size / 2
    val stickerWidth = 122.dp
    // The 122dp sticker is wider than the icon, and half the difference (33dp for a 56dp icon) may
    // hang past each side edge, which widens minX and maxX.
    val horizontalOverflow = (stickerWidth - size) / 2
    // Shrinks the top padding by half of how much the icon is smaller than 56dp, giving 30dp at
    // 56dp and 22dp for a 40dp icon.
    val topPadding = 30.dp - (56.dp - size) / 2
    val stickerHeight = 70.dp
    // Can be negative: for a 56dp icon it is 35-18-30 = -13dp, which moves maxY up by 13dp instead
    // of letting the bottom hang off screen.
    val bottomOverflow = stickerHeight / 2 - logoOverlap - topPadding
    // Height including the raised icon, 70+41 = 111dp at size 56dp; it is used only to cap the
    // first placement.
    val totalHeight = stickerHeight - expandedOffset

    // Bounds that keep the sticker on screen
    val minX = -horizontalOverflow
    val maxX = screenWidth - stickerWidth + horizontalOverflow
    // Equals the extra lift of the raised icon (-41-(-28) = -13dp at size 56dp), so the animated
    // icon does not leave the top edge.
    val minY = expandedOffset - collapsedOffset
    val maxY = screenHeight - stickerHeight + bottomOverflow

    // Wrapped in rememberUpdatedState so the drag coroutine, started once under
    // pointerInput(Unit), calls the clamp built from the latest screen and icon sizes; clampY
    // works the same way.
    val clampX by rememberUpdatedState(newValue = { x: Float ->
        with(density) { x.coerceAtLeast(minX.toPx()).coerceAtMost(maxX.toPx()) }
    })
    val clampY by rememberUpdatedState(newValue = { y: Float ->
        with(density) { y.coerceAtLeast(minY.toPx()).coerceAtMost(maxY.toPx()) }
    })
    // Caps only the upper end, using the full sticker width and total height rather than the
    // overflow bounds; later drags and resizes apply the full clamps.
    val initialX by rememberUpdatedState(newValue = {
        with(density) { initialPosition.first.coerceAtMost((screenWidth - stickerWidth).toPx()) }
    })
    val initialY by rememberUpdatedState(newValue = {
        with(density) { initialPosition.second.coerceAtMost((screenHeight - totalHeight).toPx()) }
    })

    // rememberSaveable keeps the pixel offset across recreation; initialX() is used only when no
    // saved value exists.
    var offsetX by rememberSaveable { mutableStateOf(initialX()) }
    var offsetY by rememberSaveable { mutableStateOf(initialY()) }

    val interactionSource = remember { MutableInteractionSource() }
    val clickModifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
    )
    // pointerInput(Unit) is never restarted, which is why the clamps are read through updated
    // state; the offsets are read from state, so onDragEnd reports the final dragged position.
    val dragModifier = if (draggable) {
        Modifier.pointerInput(Unit) {
            detectDragGestures(
                onDragEnd = { onPositionChange(offsetX to offsetY) },
            ) { change, dragAmount ->
                change.consume()
                // Each drag delta is added to the current offset and clamped at once, so dragging
                // past an edge stops at the bound and moving back responds immediately.
                offsetX = clampX(offsetX + dragAmount.x)
                offsetY = clampY(offsetY + dragAmount.y)
            }
        }
    } else {
        Modifier
    }
    // The same click-and-drag modifier goes on the outer Box and is also handed down to the banner
    // and the icon circle.
    val stickerModifier = clickModifier.then(dragModifier)

    // The rescaled offsets are clamped again here because a proportional position can fall outside
    // the new bounds.
    HandleScreenSizeChanges(
        screenWidth = screenWidth,
        screenHeight = screenHeight,
        offsetX = offsetX,
        offsetY = offsetY,
        initialX = initialX,
        initialY = initialY,
    ) { x, y ->
        offsetX = clampX(x)
        offsetY = clampY(y)
    }

    // The offset lambda rounds the pixel offsets to whole pixels; onGloballyPositioned reports the
    // stored offsets each time the Box is positioned, in addition to the drag-end report.
    Box(
        modifier = Modifier
            .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
            .onGloballyPositioned { onPositionChange(offsetX to offsetY) }
            .then(stickerModifier)
            .size(stickerWidth, stickerHeight)
            .padding(top = topPadding),
        contentAlignment = Alignment.Center,
    ) {
        ProgressStickerLayout(
            user = user,
            earnedUnits = earnedUnits,
            icon = icon,
            size = size,
            collapsedOffset = collapsedOffset,
            expandedOffset = expandedOffset,
            bannerOffset = logoOverlap,
            modifier = stickerModifier,
        )
    }
}

/**
 * Moves the sticker along when the screen size changes.
 */
@Composable
private fun HandleScreenSizeChanges(
    screenWidth: Dp,
    screenHeight: Dp,
    offsetX: Float,
    offsetY: Float,
    initialX: () -> Float,
    initialY: () -> Float,
    onOffsetChange: (Float, Float) -> Unit,
) {
    val density = LocalDensity.current
    // The previous sizes are saveable, so after recreation with an unchanged screen the effect
    // finds no difference and leaves the offset alone.
    var previousWidth by rememberSaveable { mutableStateOf(with(density) { screenWidth.toPx() }) }
    var previousHeight by rememberSaveable { mutableStateOf(with(density) { screenHeight.toPx() }) }
    // Keyed on the screen size, so it runs on first composition, where the sizes match the
    // remembered ones and nothing happens, and again on each size change.
    LaunchedEffect(screenWidth, screenHeight) {
        val width = with(density) { screenWidth.toPx() }
        val height = with(density) { screenHeight.toPx() }
        if (width != previousWidth || height != previousHeight) {
            // Keeps the same fraction of the screen: 300px on a 1080px width becomes 300/1080*2400
            // ≈ 666.7px on a 2400px width; a zero previous size falls back to the initial
            // position.
            val newX = if (previousWidth > 0f) offsetX / previousWidth * width else initialX()
            val newY = if (previousHeight > 0f) offsetY / previousHeight * height else initialY()
            onOffsetChange(newX, newY)
            // Stored only after the callback, so the next change scales from this size.
            previousWidth = width
            previousHeight = height
        }
    }
}

@Composable
private fun ProgressStickerBar(
    progress: Float,
    widthFraction: Float,
) {
    // The width follows the sticker animation: at widthFraction 0 the bar has no width, and at 1
    // it fills the available width.
    val shape = RoundedCornerShape(10.dp)
    HorizontalProgressBar(
        progress = progress,
        modifier = Modifier
            .height(10.dp)
            .fillMaxWidth(widthFraction)
            .border(1.dp, BrinetiaPalette.navyNight, shape)
            .clip(shape),
        backgroundColor = BrinetiaPalette.surfaceDeep,
        foregroundColor = BrinetiaPalette.ivoryGray,
    )
}

@Composable
private fun ProgressStickerBanner(
    earnedUnits: Int,
    verticalOffset: Dp,
    horizontalOffset: Dp,
    visible: Boolean,
    modifier: Modifier,
) {
    // Starts hidden, so when visible first becomes true the enter animation runs instead of the
    // banner appearing at once.
    val visibleState = remember { MutableTransitionState(initialState = false) }
    val spacing = 8.dp
    LaunchedEffect(visible) {
        visibleState.targetState = visible
    }

    // Enters by fading in while sliding up from one full height below, and exits by fading on a
    // spring of stiffness 200 while sliding down by its height; the negative y offset lifts the
    // banner above its slot.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = (fadeIn()
                + slideInVertically(initialOffsetY = { it })),
        exit = (fadeOut(animationSpec = spring(
            stiffness = 200f
        ))
                + slideOutVertically(targetOffsetY = { it })),
        content = {
            Box(
                modifier = modifier
                    .offset(x = horizontalOffset, y = -verticalOffset)
                    .padding(horizontal = spacing),
            ) {
                ProgressStickerBannerContent(
                    units = earnedUnits,
                )
            }
        },
    )
}

/**
 * Contains an entire "sticker" with progress bar,
 * close button, icon, etc. and handles animations.
 *
 * @param collapsedOffset offset of the icon while not animating
 * @param expandedOffset offset of the icon while animating
 */
@Composable
private fun ProgressStickerLayout(
    user: User,
    earnedUnits: Int,
    icon: String?,
    size: Dp,
    collapsedOffset: Dp,
    expandedOffset: Dp,
    bannerOffset: Dp,
    modifier: Modifier,
) {
    // Passed to delay, which takes milliseconds, so this is how long the banner stays up and the
    // icon stays raised.
    val duration = TimeConversions.secondsToMillis(4)

    var isAnimating by remember {
        mutableStateOf(false)
    }
    // Springs between 0 and 1 as isAnimating flips, and this one value drives the bar width and
    // the icon lift together.
    val animationProgress by
    animateFloatAsState(
        targetValue = if (isAnimating) {
            1f
        } else {
            0f
        },
        animationSpec = spring(
            stiffness = 200f
        ),
        label = "Progress Sticker Animation"
    )
    // Keyed on the total units; a new change during the delay cancels the running effect and
    // restarts the hold from the beginning.
    LaunchedEffect(user.units) {
        if (earnedUnits > 0) {
            isAnimating = true
            delay(duration)
            isAnimating = false
        }
    }
    ProgressStickerBanner(
        earnedUnits = earnedUnits,
        verticalOffset = 27.dp,
        horizontalOffset = bannerOffset,
        visible = isAnimating,
        modifier = modifier,
    )

    ProgressStickerBar(user.progress, animationProgress)

    ProgressStickerLogo(
        icon = icon,
        size = size,
        collapsedOffset = collapsedOffset,
        expandedOffset = expandedOffset,
        progress = animationProgress,
        showCloseButton = user.hasReachedMaxUnits(),
        modifier = modifier
    )

    // The pill shows the user's total units, while the banner shows only earnedUnits.
    ProgressStickerCurrencyPill(
        units = user.units,
    )
}

/**
 * Contains just the icon and interactable stuff,
 * like the close button (X.)
 */
@Composable
private fun ProgressStickerLogo(
    icon: String?,
    size: Dp,
    collapsedOffset: Dp,
    expandedOffset: Dp,
    progress: Float,
    showCloseButton: Boolean,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Null when the context does not resolve to a HexActivity, and the close button is then not
    // shown.
    val activity = context.findActivity() as? HexActivity
    val closeButtonSpacing = 8.dp
    // This is 8dp for a 56dp icon and 20/5+8 = 12dp for a 36dp icon, so the button sits lower on
    // smaller icons.
    val closeButtonOffset = (56.dp - size) / 5 + closeButtonSpacing
    // A linear blend where progress 0 gives collapsedOffset and 1 gives expandedOffset; at size
    // 56dp and progress 0.5 it is -34.5dp.
    val stickerOffset = (expandedOffset - collapsedOffset) * progress + collapsedOffset

    Box(
        modifier = Modifier
            .size(size)
            .graphicsLayer {
                // A graphics-layer translation moves only the drawing, so the lift does not change
                // the sticker's measured layout.
                translationY = stickerOffset.toPx()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = modifier
                .border(1.dp, BrinetiaPalette.navyNight, CircleShape)
                .clip(CircleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // Fallback cartoon image
            Image(
                painter = painterResource(id = R.drawable.hex_asset_sticker),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // Drawn after the fallback in the same Box, so a loaded icon covers the cartoon; a
            // null icon leaves only the fallback.
            if (icon != null) {
                // Dynamically fetched icon image
                CoilImage(
                    imageModel = { icon },
                    modifier = Modifier.fillMaxSize(),
                    imageOptions = ImageOptions(
                        contentScale = ContentScale.Crop
                    ),
                    previewPlaceholder = painterResource(R.drawable.hex_asset_sticker),
                )
            }
        }

        // "Close" button for the progress sticker
        if (showCloseButton && activity != null) {
            // Builds CloseProgressMeterAction from the context and activity and invokes the result
            // at once on each click.
            com.brinetia.ui.view.button.CloseButton(
                size = 18.dp,
                modifier = Modifier
                    .graphicsLayer {
                        translationY = closeButtonOffset.toPx()
                    }
                    .align(Alignment.TopEnd),
                color = BrinetiaPalette.closeButtonTint,
                onClick = {
                    CloseProgressMeterAction(context, activity)()
                },
            )
        }
    }
}

/**
 * Shows a small pill with progress units inside of it.
 * This display the user's current units in progress tracking.
 */
@Composable
private fun ProgressStickerCurrencyPill(
    units: Int,
) {
    val shape = RoundedCornerShape(4.dp)
    // The shadow comes before the background and border, and the padding after the border, so the
    // padding sits inside the outline.
    Row(
        modifier = Modifier
            .shadow(4.dp, shape)
            .background(MaterialTheme.colors.background, shape)
            .border(
                1.dp,
                MaterialTheme.colors.onBackground,
                shape
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.hex_icon_brinetia_unit),
            contentDescription = stringResource(id = R.string.hex_brinetia_units),
            modifier = Modifier.width(14.dp),
            contentScale = ContentScale.FillWidth,
        )
        // The number is drawn at 13sp on the theme's subtitle2 style and passed to AutoscaleText
        // as an annotated string.
        AutoscaleText(text = units.toString().toAnnotatedString(),
            style = MaterialTheme.typography.subtitle2.copy(fontSize = 13.sp),
            modifier = Modifier.padding(bottom = 1.dp),
            color = MaterialTheme.colors.onBackground)
    }
}

/**
 * Renders the "+ units" content of the progress sticker banner.
 */
@Composable
internal fun ProgressStickerBannerContent(
    units: Int,
    ) {
    // For earnedUnits 15 this lays out "+", the unit icon and "15" in one row.
    Row(
        modifier = Modifier
            .padding(bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText.BodyLinkText(
            text = "+".toAnnotatedString(),
            modifier = Modifier.padding(bottom = 2.dp),
            color = BrinetiaPalette.navyNight,
        )

        Image(
            painter = painterResource(id = R.drawable.hex_icon_brinetia_unit),
            contentDescription = stringResource(id = R.string.hex_brinetia_units),
            modifier = Modifier.width(14.dp),
            contentScale = ContentScale.FillWidth,
        )

        AutoscaleText(text = units.toString().toAnnotatedString(),
            style = MaterialTheme.typography.body2,
            modifier = Modifier.padding(bottom = 2.dp),
            color = BrinetiaPalette.navyNight,
        )
    }
}

// The names the wrappers in this package call these composables by (some pass a Dp as its Float value)

@Composable
internal fun progressStickerLayoutEntry(
    user: User,
    xpRequired: Int,
    spaceX: Dp,
    spaceY: Dp,
    screenSize: Pair<Float, Float>,
    userLevel: String,
    userIconSize: Dp,
    isSwipingState: Boolean,
    setNotSwiping: () -> Unit,
    setIsSwiping: (Float) -> Unit,
) = ProgressSticker(user, xpRequired, spaceX, spaceY, screenSize, userLevel, userIconSize, isSwipingState, setNotSwiping, onPositionChange = { (x, _) ->
    setIsSwiping(x)
})

/**
 * Passes xMargin and yMargin as the screen size, the raw values of maxWidth and maxHeight as the
 * current offsets, the two Float suppliers as the initial-position fallbacks, and handleScreenSize
 * as the offset callback.
 */
@Composable
internal fun handleScreenSizeChangesEntry(
    xMargin: Dp,
    yMargin: Dp,
    maxWidth: Dp,
    maxHeight: Dp,
    setIsSwipingState: () -> Float,
    setNotSwipingState: () -> Float,
    handleScreenSize: (Float, Float) -> Unit,
) = HandleScreenSizeChanges(xMargin, yMargin, maxWidth.value, maxHeight.value, setIsSwipingState, setNotSwipingState, handleScreenSize)

/**
 * Forwards both values unchanged, so widthFraction alone sets the bar width.
 */
@Composable
internal fun progressStickerBarEntry(progress: Float, widthFraction: Float) = ProgressStickerBar(progress, widthFraction)

/**
 * Turns the Float offsets back into Dp with .dp, so 27f becomes 27.dp.
 */
@Composable
internal fun progressStickerBannerEntry(
    earnedUnits: Int,
    verticalOffset: Float,
    horizontalOffset: Float,
    visible: Boolean,
    modifier: Modifier,
) = ProgressStickerBanner(earnedUnits, verticalOffset.dp, horizontalOffset.dp, visible, modifier)

/**
 * Passes progressMax as earnedUnits, peopleToLevelUp as the icon string, heightDp as the icon
 * size, widthDp and paddingStartDp as the collapsed and raised offsets, and paddingTopDp as the
 * banner offset.
 */
@Composable
internal fun userProgressEntry(
    user: User,
    progressMax: Int,
    peopleToLevelUp: String,
    heightDp: Dp,
    widthDp: Dp,
    paddingStartDp: Dp,
    paddingTopDp: Dp,
    modifier: Modifier,
) = ProgressStickerLayout(user, progressMax, peopleToLevelUp, heightDp, widthDp, paddingStartDp, paddingTopDp, modifier)

/**
 * Passes text as the icon, start as the size, top and end as the collapsed and raised offsets, the
 * raw value of bottom as the animation progress, and isExternal as the close-button flag.
 */
@Composable
internal fun progressStickerLogoEntry(
    text: String,
    start: Dp,
    top: Dp,
    end: Dp,
    bottom: Dp,
    isExternal: Boolean,
    modifier: Modifier,
) = ProgressStickerLogo(text, start, top, end, bottom.value, isExternal, modifier)

/**
 * Forwards the unit count unchanged to the pill.
 */
@Composable
internal fun currencyPillEntry(units: Int) = ProgressStickerCurrencyPill(units)
