/*
 * Builds the Material colour sets and hands out accent colours. createLightColors fills a light
 * set from BrinetiaPalette, and createDefaultColors copies it into a dark set. The accent getters
 * take a Colors argument but never read it: each call returns the current entry of
 * ThemeHolder.config.theme.palette, so the result follows that config. The top-level functions and
 * extension properties below forward to these getters.
 */
package com.brinetia.hex

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object ThemeColors {

    fun createDefaultColors(): Colors {
        val lightColors = createLightColors()
        // The dark set swaps the light set's primary and secondary pairs. error and onError are
        // not named in this copy, so they keep their values from the light set.
        return lightColors.copy(
            primary = BrinetiaPalette.surfaceDark,
            primaryVariant = BrinetiaPalette.surfaceDeep,
            secondary = BrinetiaPalette.accentBlue,
            secondaryVariant = BrinetiaPalette.accentTeal,
            background = BrinetiaPalette.navyNight,
            surface = BrinetiaPalette.navyNight,
            onPrimary = BrinetiaPalette.navyNight,
            onSecondary = BrinetiaPalette.navyNight,
            onBackground = BrinetiaPalette.white,
            onSurface = BrinetiaPalette.white,
            isLight = false,
        )
    }

    fun createLightColors(): Colors {
        return lightColors(
            primary = BrinetiaPalette.accentBlue,
            primaryVariant = BrinetiaPalette.accentTeal,
            secondary = BrinetiaPalette.surfaceDark,
            secondaryVariant = BrinetiaPalette.surfaceDeep,
            background = BrinetiaPalette.white,
            surface = BrinetiaPalette.white,
            error = BrinetiaPalette.rose,
            onPrimary = BrinetiaPalette.white,
            onSecondary = BrinetiaPalette.white,
            onBackground = BrinetiaPalette.navyNight,
            onSurface = BrinetiaPalette.navyNight,
            onError = BrinetiaPalette.white,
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
/**
 * Without this name, the getter would compile to getSurfaceAccent(Colors) in the same JVM file
 * class as the top-level function above, and the two signatures would clash.
 */
@get:JvmName("surfaceAccentOf")
val Colors.surfaceAccent get() = ThemeColors.getSurfaceAccent(this)
