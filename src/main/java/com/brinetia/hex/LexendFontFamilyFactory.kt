/*
 * Supplies the theme's font family: Lexend, downloaded through the given provider in four weights,
 * Normal, Medium, Bold and ExtraBold.
 */
package com.brinetia.hex

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont
import com.brinetia.ui.module.config.ui.UiThemeState

class LexendFontFamilyFactory: UiThemeState() {

    override fun createFontFamily(provider: GoogleFont.Provider): FontFamily {
        // The provider uses this name to look up the family it downloads, so the name must match a
        // family that the Google Fonts service offers.
        val lexend = GoogleFont("Lexend")
        return FontFamily(
            Font(lexend, provider, weight = FontWeight.Normal),
            Font(lexend, provider, weight = FontWeight.Medium),
            Font(lexend, provider, weight = FontWeight.Bold),
            Font(lexend, provider, weight = FontWeight.ExtraBold)
        )
    }
}
