package com.brinetia.hex

import androidx.compose.ui.graphics.Color

// The neutral shades of BrinetiaColors under the names the theme gives them, packed as BrinetiaColors' fields
// (ExtendedColors takes them so).
val ivoryGray = BrinetiaColors.neutral50
val lightGray = BrinetiaColors.neutral100
val silverGray = BrinetiaColors.neutral200
val slateGray = BrinetiaColors.neutral300
val mutedBlue = BrinetiaColors.neutral400
val deepBlue = BrinetiaColors.neutral500
val white = BrinetiaColors.white

/**
 * BrinetiaColors as Kotlin reads it: the companion holds the named colours as [Color]; an instance is the accent
 * palette of the current theme, read from the theme's ExtendedColors.
 */
class BrinetiaPalette {

    private val extended get() = ThemeHolder.config.theme.extendedColors

    val primary get() = extended.onDark.toColor()
    val secondary get() = extended.secondaryBackground.toColor()
    val tertiary get() = extended.secondaryOnBackground.toColor()
    val surface get() = extended.tertiaryBackground.toColor()
    val text get() = extended.tertiaryOnBackground.toColor()

    companion object {
        val white = com.brinetia.hex.white.toColor()
        val ivoryGray = com.brinetia.hex.ivoryGray.toColor()
        val lightGray = com.brinetia.hex.lightGray.toColor()
        val silverGray = com.brinetia.hex.silverGray.toColor()
        val slateGray = com.brinetia.hex.slateGray.toColor()
        val navyNight = BrinetiaColors.neutral600.toColor()
        val accentBlue = BrinetiaColors.blue.toColor()
        val accentTeal = BrinetiaColors.accentTeal.toColor()
        val surfaceDark = BrinetiaColors.surfaceDark.toColor()
        val surfaceDeep = BrinetiaColors.surfaceDeep.toColor()
        val lavender = BrinetiaColors.lavender.toColor()
        val pinkSoft = BrinetiaColors.pinkSoft.toColor()
        val rose = BrinetiaColors.red.toColor()
        val coralRed = BrinetiaColors.coralRed.toColor()
        val warmAmber = BrinetiaColors.warmAmber.toColor()
        val closeButtonTint = BrinetiaColors.closeButtonTint.toColor()
        val scrim = BrinetiaColors.scrim.toColor()
    }
}

/** A packed colour value (the long a Color holds) as a Color. */
private fun Long.toColor() = Color(toULong())
