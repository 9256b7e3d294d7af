/*
 * Builds the Compose Material Typography and an extra small-button style from the theme held in
 * ThemeHolder, plus a Google Fonts provider backed by Google Play services. Colors and font family
 * are read from ThemeProvider.config at each call, so styles built after ThemeHolder.initialize
 * follow the new config.
 */
package com.brinetia.hex

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.GoogleFont
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.brinetia.hex.ThemeHolder.ThemeProvider
import com.brinetia.ui.module.config.ui.UiThemeState

/**
 * Holds one 11 sp bold style in onPrimary with a 24 sp line height, taller than the 16 sp used by
 * the other 11 sp styles.
 */
internal fun createExtendedTypography(): ExtendedTypography {
    return ExtendedTypography(
        TextStyle(
            color = ThemeProvider.config.theme.colors.onPrimary,
            fontSize = 11.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * The certificates array lets the font provider's identity be verified before any fonts are
 * downloaded.
 */
internal fun createGoogleFontProvider() =
    GoogleFont.Provider(
            providerAuthority = "com.google.android.gms.fonts",
            providerPackage = "com.google.android.gms",
            certificates = R.array.com_google_android_gms_fonts_certs
        )

/**
 * Headings h1 to h5 are bold in onBackground and shrink from 40 sp to 16 sp. The subtitle and body
 * pairs share size and tertiary accent color and differ only in weight. h6 and caption are not
 * passed, so the library defaults apply with defaultFontFamily.
 */
internal fun createTypography(): Typography {
    val colors = ThemeProvider.config.theme.colors
    val fontFamily = ThemeProvider.config.theme.getDefaultFontFamily()
    return Typography(
        defaultFontFamily = fontFamily,
        h1 = TextStyle(
            color = colors.onBackground,
            fontSize = 40.sp,
            lineHeight = 44.sp,
            fontWeight = FontWeight.Bold
        ),
        h2 = TextStyle(
            color = colors.onBackground,
            fontSize = 32.sp,
            lineHeight = 40.sp,
            fontWeight = FontWeight.Bold
        ),
        h3 = TextStyle(
            color = colors.onBackground,
            fontSize = 24.sp,
            lineHeight = 32.sp,
            fontWeight = FontWeight.Bold
        ),
        h4 = TextStyle(
            color = colors.onBackground,
            fontSize = 20.sp,
            lineHeight = 28.sp,
            fontWeight = FontWeight.Bold
        ),
        h5 = TextStyle(
            color = colors.onBackground,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold
        ),
        subtitle1 = TextStyle(
            color = colors.getTertiaryAccent(),
            fontSize = 11.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Normal
        ),
        subtitle2 = TextStyle(
            color = colors.getTertiaryAccent(),
            fontSize = 11.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Bold
        ),
        body1 = TextStyle(
            color = colors.getTertiaryAccent(),
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Normal
        ),
        body2 = TextStyle(
            color = colors.getTertiaryAccent(),
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold
        ),
        button = TextStyle(
            color = colors.onPrimary,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.02.em
        ),
        overline = TextStyle(
            color = colors.onBackground,
            fontSize = 10.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.04.em
        )
    )
}

/**
 * Creates a new ExtendedTypography on every read and returns its button2, so the value reflects
 * the current theme config.
 */
internal val Typography.smallButton: TextStyle get() {
    return createExtendedTypography().button2
}
