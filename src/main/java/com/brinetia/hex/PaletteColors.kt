package com.brinetia.hex

import com.brinetia.hex.BrinetiaPalette as BrinetiaColors

object PaletteColors {

    private val background = BrinetiaColors.accentBlue
    private val primary = BrinetiaColors.silverGray
    private val secondary = BrinetiaColors.slateGray
    private val secondaryVariant = BrinetiaColors.silverGray
    private val onPrimary = BrinetiaColors.pinkSoft
    private val onSecondary = BrinetiaColors.lavender
    private val onBackground = BrinetiaColors.navyNight
    internal val onSurface = BrinetiaColors.warmAmber
    internal val error = BrinetiaColors.pinkSoft
    internal val surface = BrinetiaColors.lavender
    internal val disabled = BrinetiaColors.lightGray.copy(alpha = .7f)

    fun getBackground() = background
    fun getOnPrimary() = onPrimary
    fun getSecondaryVariant() = secondaryVariant
    fun getPrimary() = primary
    fun getSecondary() = secondary
    fun getOnSurface() = onSurface
    fun getOnSecondary() = onSecondary
    fun getOnBackground() = onBackground
    fun getDisabled() = disabled
    fun getSurface() = surface
    fun getError() = error

    /** The backdrop behind popups. */
    fun overlayColor() = BrinetiaColors.scrim

    /** An inactive step, packed (Java reads it as a long). */
    @JvmStatic
    fun inactiveColor() = silverGray
}

/** The colour of links, as the link spans use it. */
val LinkColor get() = PaletteColors.surface
