/*
 * Draws a soft inner rim inside a rounded shape and shows it in two previews. Each preview opens a
 * layer and fills the whole rounded rectangle with the rim colour. It then switches the same paint
 * to a blurred DST_OUT and fills a smaller rounded rectangle, erasing the centre so only a
 * feathered border is left. insetRect sizes the smaller rectangle, cornerRadiiPx gives both
 * rectangles their corner pixels, and drawRoundRectPath draws each fill.
 */
package com.brinetia.ui.extension

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Builds a fresh path holding one rounded rectangle, bounded by topLeft plus size, whose four
 * corners can each differ, and draws it with paint.
 */
fun drawRoundRectPath(
    canvas: Canvas,
    topLeft: Offset,
    size: Size,
    radii: CornerRadii,
    paint: Paint
) {
    val path = Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(topLeft, size),
                topLeft = radii.topLeft,
                topRight = radii.topRight,
                bottomRight = radii.bottomRight,
                bottomLeft = radii.bottomLeft,
            )
        )
    }
    canvas.drawPath(path, paint)
}


/**
 * Shrinks rect by half the stroke on every side, then moves one edge per axis. A positive offset
 * pushes the left or top edge in, and a negative one pulls the right or bottom edge in. Example:
 * rect (0, 0, 100, 100), stroke 10, offsetX 4, offsetY -3 gives (9, 5, 95, 92).
 */
fun insetRect(rect: Rect, stroke: Float, offsetX: Float, offsetY: Float): Rect {
    val inset = stroke / 2f
    return Rect(
        left = rect.left + inset + if (offsetX > 0) offsetX else 0f,
        top = rect.top + inset + if (offsetY > 0) offsetY else 0f,
        right = rect.right - inset + if (offsetX < 0) offsetX else 0f,
        bottom = rect.bottom - inset + if (offsetY < 0) offsetY else 0f
    )
}

/**
 * Each corner size is resolved against size and density and used for both axes, so every corner is
 * circular. Start maps to left and end maps to right. Fixed dp corners give the same pixels at any
 * size, so the outer and inner rectangles share radii.
 */
fun RoundedCornerShape.cornerRadiiPx(density: Density, size: Size): CornerRadii =
    CornerRadii(
        topLeft = CornerRadius(topStart.toPx(size, density)),
        topRight = CornerRadius(topEnd.toPx(size, density)),
        bottomLeft = CornerRadius(bottomStart.toPx(size, density)),
        bottomRight = CornerRadius(bottomEnd.toPx(size, density))
    )

/**
 * Preview with a cyan rim on a 150 dp surface with 20 dp corners, centred in a green 180 dp box.
 */
@Preview
@Composable
fun PreviewInnerShadow() {
    val shape = RoundedCornerShape(20.dp)

    // Inner shadow offsets/strength
    val shadowLeft = 0.dp
    val shadowTop = 0.dp
    val shadowStroke = 5.dp

    Box(
        modifier = Modifier
            .size(180.dp)
            .background(Color.Green),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            color = Color.Transparent,
            modifier = Modifier
                .size(150.dp)
                .shadow(elevation = 6.dp, shape = shape)
                .drawWithContent {
                    // Content is drawn first so the rim lands on top of it. This modifier comes
                    // before clip, so its drawing is unclipped, but the outer path already follows
                    // the shape.
                    drawContent()

                    val rect = Rect(Offset.Zero, size)
                    val shadowPaint = Paint().apply {
                        color = Color.Cyan
                        isAntiAlias = true
                        blendMode = BlendMode.SrcOver
                    }

                    val nativeCanvas = drawContext.canvas
                    // The layer gives the fill and the erase their own transparent target, so
                    // DST_OUT removes only the cyan fill and not the content beneath.
                    nativeCanvas.saveLayer(rect, shadowPaint)

                    // Draw outer shadow layer
                    drawRoundRectPath(
                        canvas = nativeCanvas,
                        topLeft = rect.topLeft,
                        size = rect.size,
                        radii = shape.cornerRadiiPx(this, rect.size),
                        paint = shadowPaint
                    )

                    // Cutout (erase) inner area to reveal "content"
                    val native = shadowPaint.asFrameworkPaint()
                    native.isAntiAlias = true
                    // asFrameworkPaint exposes the Android paint behind shadowPaint, so these
                    // settings apply to the next drawRoundRectPath call that passes shadowPaint.
                    native.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    if (shadowStroke.toPx() > 0f) {
                        // A blur radius equal to the stroke feathers the erased edge so the rim
                        // fades inward; a zero stroke skips the filter.
                        native.maskFilter = BlurMaskFilter(shadowStroke.toPx(), BlurMaskFilter.Blur.NORMAL)
                    }

                    // Example at density 2: the surface is 300 px, the stroke is 10 px and both
                    // offsets are 0, so inner is (5, 5, 295, 295).
                    val inner = insetRect(
                        rect,
                        stroke = shadowStroke.toPx(),
                        offsetX = shadowLeft.toPx(),
                        offsetY = shadowTop.toPx(),
                    )

                    // Under DST_OUT only the source alpha matters, so an opaque colour erases
                    // fully.
                    shadowPaint.color = Color.Black
                    drawRoundRectPath(
                        canvas = nativeCanvas,
                        topLeft = inner.topLeft,
                        size = inner.size,
                        radii = shape.cornerRadiiPx(this, inner.size),
                        paint = shadowPaint
                    )

                    native.isAntiAlias = false
                    native.xfermode = null
                    native.maskFilter = null
                    nativeCanvas.restore()
                }
                .clip(shape)
                .background(color = Color.Blue)
        ) {
            PreviewContentFactory.innerShadowContent()
        }
    }
}

@Preview
@Composable
fun PreviewRoundedCornerInnerShadow() {
    // Same drawing, but with corners only at top end and bottom start, which cornerRadiiPx places
    // at top right and bottom left.
    val shape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 20.dp,
        bottomStart = 20.dp,
        bottomEnd = 0.dp
    )

    // Inner shadow offsets/strength
    val shadowLeft = 0.dp
    val shadowTop = 0.dp
    val shadowStroke = 5.dp

    Box(
        modifier = Modifier
            .size(180.dp)
            .background(Color.Green),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            color = Color.Transparent,
            modifier = Modifier
                .size(150.dp)
                .shadow(elevation = 6.dp, shape = shape)
                .drawWithContent {
                    drawContent()

                    val rect = Rect(Offset.Zero, size)
                    val shadowPaint = Paint().apply {
                        color = Color.DarkGray
                        isAntiAlias = true
                        // Multiply is set before saveLayer, so the layer and the outer fill both
                        // use it, letting the dark grey rim darken the gradient beneath instead of
                        // covering it.
                        blendMode = BlendMode.Multiply
                    }

                    val nativeCanvas = drawContext.canvas
                    nativeCanvas.saveLayer(rect, shadowPaint)

                    // Outer shadow layer
                    drawRoundRectPath(
                        canvas = nativeCanvas,
                        topLeft = rect.topLeft,
                        size = rect.size,
                        radii = shape.cornerRadiiPx(this, rect.size),
                        paint = shadowPaint
                    )

                    // Cutout inner area (DST_OUT) so only ring remains
                    val native = shadowPaint.asFrameworkPaint()
                    native.isAntiAlias = true
                    native.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    if (shadowStroke.toPx() > 0f) {
                        native.maskFilter = BlurMaskFilter(
                            /* radius = */ shadowStroke.toPx(),
                            /* style  = */ BlurMaskFilter.Blur.NORMAL
                        )
                    }

                    // Inset by stroke + offsets
                    val inner = insetRect(
                        rect,
                        stroke = shadowStroke.toPx(),
                        offsetX = shadowLeft.toPx(),
                        offsetY = shadowTop.toPx()
                    )

                    shadowPaint.color = Color.Black
                    drawRoundRectPath(
                        canvas = nativeCanvas,
                        topLeft = inner.topLeft,
                        size = inner.size,
                        radii = shape.cornerRadiiPx(this, inner.size),
                        paint = shadowPaint
                    )

                    // reset native paint (avoid leaking state)
                    native.isAntiAlias = false
                    native.xfermode = null
                    native.maskFilter = null
                    nativeCanvas.restore()
                }
                .clip(shape)
                .drawGradient(
                    colors = listOf(Color.Red, Color.Blue),
                    angle = 135f,
                )
        ) {
            PreviewContentFactory.roundedInnerShadowContent()
        }
    }
}
