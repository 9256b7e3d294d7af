/*
 * Maps a size to one white-to-black radial gradient spec centred on the top edge midpoint, with
 * Src blending and scaleY 4.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

internal object SingleGradientShadowSpecFactory : (Size) -> List<GradientSpec.RadialGradient> {
    override fun invoke(size: Size): List<GradientSpec.RadialGradient> = listOf(
        GradientSpec.RadialGradient(
            offset = size.toRect().topCenter,
            radius = size.height * 0.85f,
            colors = listOf(
                Color.White,
                Color.Black,
            ),
            blendMode = BlendMode.Src,
            scaleY = 4f
        )
    )
}
