package com.brinetia.hex

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object ThemeColors {

    fun createDefaultColors(): Colors {
        val lightColors = createLightColors()
        return lightColors.copy(
            primary = BrinetiaColors.surfaceDark,
            primaryVariant = BrinetiaColors.surfaceDeep,
            secondary = BrinetiaColors.accentBlue,
            secondaryVariant = BrinetiaColors.accentTeal,
            background = BrinetiaColors.navyNight,
            surface = BrinetiaColors.navyNight,
            onPrimary = BrinetiaColors.navyNight,
            onSecondary = BrinetiaColors.navyNight,
            onBackground = BrinetiaColors.white,
            onSurface = BrinetiaColors.white,
            isLight = false,
        )
    }

    fun createLightColors(): Colors {
        return lightColors(
            primary = BrinetiaColors.accentBlue,
            primaryVariant = BrinetiaColors.accentTeal,
            secondary = BrinetiaColors.surfaceDark,
            secondaryVariant = BrinetiaColors.surfaceDeep,
            background = BrinetiaColors.white,
            surface = BrinetiaColors.white,
            error = BrinetiaColors.rose,
            onPrimary = BrinetiaColors.white,
            onSecondary = BrinetiaColors.white,
            onBackground = BrinetiaColors.navyNight,
            onSurface = BrinetiaColors.navyNight,
            onError = BrinetiaColors.white,
        )
    }

    fun Colors.getPrimaryAccent(): Color {
        return ThemeHolder.uiConfig.theme.palette.primary
    }

    fun Colors.getSecondaryAccent(): Color {
        return ThemeHolder.uiConfig.theme.palette.secondary
    }

    fun Colors.getTertiaryAccent(): Color {
        return ThemeHolder.uiConfig.theme.palette.tertiary
    }

    fun Colors.getSurfaceAccent(): Color {
        return ThemeHolder.uiConfig.theme.palette.surface
    }

    fun Colors.getTextAccent(): Color {
        return ThemeHolder.uiConfig.theme.palette.text
    }
}
