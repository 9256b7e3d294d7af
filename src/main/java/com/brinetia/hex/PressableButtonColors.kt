package com.brinetia.hex

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Colours of a pressable button: [buttonColors] for its face and [elevatedButtonColors] for the raised layer under it.
 * When [gradientColors] (or [disabledGradientColors] while disabled) is not empty the face is painted with that gradient
 * at [gradientAngle] degrees instead. [shadowColor] and [shadowElevation] give the shadow under the button (none when null),
 * and the face shimmers in [shimmerColor] while [isShimmer] is set.
 */
@Immutable
data class PressableButtonColors(
    val gradientColors: List<Color>,
    val disabledGradientColors: List<Color>,
    val gradientAngle: Float,
    val buttonColors: ButtonColors,
    val elevatedButtonColors: ButtonColors,
    val shadowColor: Color?,
    val shadowElevation: Dp?,
    val isShimmer: Boolean,
    val shimmerColor: Color
)
