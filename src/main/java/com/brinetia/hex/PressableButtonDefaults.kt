/*
 * Builds PressableButtonColors for Compose buttons in two styles: solid Material theme colors, or
 * gradients over transparent backgrounds. Both overloads wrap the result in remember keyed on
 * every input, so the same instance is returned across recompositions until an input changes.
 */
package com.brinetia.hex

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.PersistentList

object PressableButtonDefaults {

    /**
     * Solid style with no gradients, angle 0 and no shadow. Shimmer is on by default in white.
     * Passing isShimmer = false without a shimmerColor gives Color.Unspecified. Disabled colors
     * reuse primary at alpha 0.5 and onPrimary at 0.7.
     */
    @Composable
    fun rememberPressableButtonColors(
        buttonColors: ButtonColors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
            disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.7f)
        ),
        elevatedButtonColors: ButtonColors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primaryVariant,
            disabledBackgroundColor = MaterialTheme.colors.primaryVariant.copy(alpha = 0.5f)
        ),
        isShimmer: Boolean = true,
        shimmerColor: Color = if (isShimmer) Color.White else Color.Unspecified
    ): PressableButtonColors {
        return remember(buttonColors, elevatedButtonColors, isShimmer, shimmerColor) {
            PressableButtonColors(
                gradientColors = emptyList(),
                disabledGradientColors = emptyList(),
                gradientAngle = 0f,
                buttonColors = buttonColors,
                elevatedButtonColors = elevatedButtonColors,
                shadowColor = null,
                shadowElevation = null,
                isShimmer = isShimmer,
                shimmerColor = shimmerColor
            )
        }
    }

    /**
     * Gradient style with a fixed angle of 90 and white shimmer always on.
     */
    @Composable
    fun rememberPressableButtonColors(
        gradientColors: PersistentList<Color>,
        disabledGradientColors: PersistentList<Color>,
        shadowColor: Color?,
        shadowElevation: Dp?
    ): PressableButtonColors {
        // A non-empty gradient list makes the matching background transparent so the gradient
        // shows through; an empty list falls back to theme colors. For example, gradientColors
        // [Red, Blue] with empty disabledGradientColors gives a transparent enabled background and
        // primary at alpha 0.5 when disabled.
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = if (gradientColors.isNotEmpty()) Color.Transparent else MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
            disabledBackgroundColor = if (disabledGradientColors.isNotEmpty()) Color.Transparent else MaterialTheme.colors.primary.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.7f)
        )
        // Only backgrounds are set here, so the elevated content colors stay at the ButtonDefaults
        // defaults.
        val elevatedButtonColors = ButtonDefaults.buttonColors(
            backgroundColor = if (gradientColors.isNotEmpty()) Color.Transparent else MaterialTheme.colors.primaryVariant,
            disabledBackgroundColor = if (disabledGradientColors.isNotEmpty()) Color.Transparent else MaterialTheme.colors.primaryVariant.copy(alpha = 0.5f)
        )

        // buttonColors and elevatedButtonColors are rebuilt on each composition and also serve as
        // keys, so the cached value holds only while they compare equal.
        return remember(gradientColors, disabledGradientColors, buttonColors, elevatedButtonColors, shadowColor, shadowElevation) {
            PressableButtonColors(
                gradientColors = gradientColors,
                disabledGradientColors = disabledGradientColors,
                gradientAngle = 90f,
                buttonColors = buttonColors,
                elevatedButtonColors = elevatedButtonColors,
                shadowColor = shadowColor,
                shadowElevation = shadowElevation,
                isShimmer = true,
                shimmerColor = Color.White
            )
        }
    }

}
