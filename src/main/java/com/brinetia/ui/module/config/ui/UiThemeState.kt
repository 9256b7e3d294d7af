/*
 * Holds the light or dark flag and derives colors, extended colors, typography, palette and font
 * family from it. Each getter builds a new value on every read, so reads always follow the current
 * flag. Subclasses may override default() to change the starting flag, and createFontFamily() to
 * turn a Google Fonts provider into a real family. The base version ignores the provider and
 * returns FontFamily.Default.
 */
package com.brinetia.ui.module.config.ui

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.googlefonts.GoogleFont
import com.brinetia.hex.createGoogleFontProvider
import com.brinetia.hex.ExtendedColors
import com.brinetia.hex.BrinetiaPalette
import com.brinetia.hex.createTypography
import com.brinetia.hex.deepBlue
import com.brinetia.hex.ThemeColors.createDefaultColors
import com.brinetia.hex.ivoryGray
import com.brinetia.hex.lazy
import com.brinetia.hex.ThemeColors.createLightColors
import com.brinetia.hex.lightGray
import com.brinetia.hex.mutedBlue
import com.brinetia.hex.silverGray
import com.brinetia.hex.slateGray
import com.brinetia.hex.white

open class UiThemeState  {

    /**
     * The delegate gets a provider that calls back into default(), so an override of default()
     * feeds this flag's starting value.
     */
    internal var isLightTheme: Boolean by lazy(DefaultLightThemeProvider(this))
    internal open fun default() = true
    internal open fun createFontFamily(provider: GoogleFont.Provider): FontFamily {
        return FontFamily.Default
    }

    val typography: Typography get() = createTypography()
    val palette get() = BrinetiaPalette()
    fun getDefaultFontFamily(): FontFamily {
        return createFontFamily(createGoogleFontProvider())
    }

    /**
     * Light and dark are chosen on each read, so isLightTheme must be set before colors or
     * extendedColors are read.
     */
    internal val colors: Colors get() = if(isLightTheme) createLightColors() else createDefaultColors()
    internal val extendedColors get() = if(isLightTheme) ExtendedColors(ivoryGray, mutedBlue, lightGray, slateGray, white) else  ExtendedColors(deepBlue, lightGray, mutedBlue, silverGray, white)

}
