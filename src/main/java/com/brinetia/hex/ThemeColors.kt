package com.brinetia.hex

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import com.brinetia.hex.BrinetiaPalette as BrinetiaColors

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

    fun getPrimaryAccent(colors: Colors): Color {
        return ThemeHolder.config.theme.palette.primary
    }

    fun getSecondaryAccent(colors: Colors): Color {
        return ThemeHolder.config.theme.palette.secondary
    }

    fun getTertiaryAccent(colors: Colors): Color {
        return ThemeHolder.config.theme.palette.tertiary
    }

    fun getSurfaceAccent(colors: Colors): Color {
        return ThemeHolder.config.theme.palette.surface
    }

    fun getTextAccent(colors: Colors): Color {
        return ThemeHolder.config.theme.palette.text
    }

    fun textAccent(colors: Colors) = getTextAccent(colors)
}

// The accents in the other forms callers use
fun getTextAccent(colors: Colors) = ThemeColors.getTextAccent(colors)
fun getSurfaceAccent(colors: Colors) = ThemeColors.getSurfaceAccent(colors)
fun Colors.getTertiaryAccent() = ThemeColors.getTertiaryAccent(this)
val Colors.primaryAccent get() = ThemeColors.getPrimaryAccent(this)
val Colors.secondaryAccent get() = ThemeColors.getSecondaryAccent(this)
@get:JvmName("surfaceAccentOf")
val Colors.surfaceAccent get() = ThemeColors.getSurfaceAccent(this)
