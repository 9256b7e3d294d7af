package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

internal object SingleGradientShadowSpecFactory : (Size) -> List<GradientSpec.RadialGradientSpec> {
    override fun invoke(size: Size): List<GradientSpec.RadialGradientSpec> = listOf(
        GradientSpec.RadialGradientSpec(
            offset = size.toRect().topCenter,
            radius = size.height * 0.85f,
            colors = listOf(
                Color.White,
                Color.Black,
            ),
            blendMode = BlendMode.Src,
            scaleY2 = 4f
        )
    )
}
