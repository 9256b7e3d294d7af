/*
 * Maps a size to two radial gradient specs centred on the left and right edge midpoints: black and
 * white with hard-light blending, then blue and cyan with no blend mode given.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

internal object GradientShadowSpecsFactory : (Size) -> List<GradientSpec.RadialGradient> {
    /**
     * Both radii equal the larger side, so each reaches the far edge; for 200×100 the centres are
     * (0, 50) and (200, 50) with radius 200.
     */
    override fun invoke(
        size: Size,
    ): List<GradientSpec.RadialGradient> = listOf(
        GradientSpec.RadialGradient(
            colorStops = listOf(
                0f to Color.Black,
                0.1f to Color.White,
                0.2f to Color.Black,
                1.0f to Color.White,
            ),
            offset = size.toRect().centerLeft,
            radius = size.maxDimension,
            blendMode = BlendMode.Hardlight,
        ),
        GradientSpec.RadialGradient(
            colorStops = listOf(
                0f to Color.Blue,
                0.1f to Color.Cyan,
                0.2f to Color.Blue,
                1.0f to Color.Cyan,
            ),
            offset = size.toRect().centerRight,
            radius = size.maxDimension,
        ),
    )
}
