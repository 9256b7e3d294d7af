package com.brinetia.hex

object PaletteColors {

    private val background = BrinetiaColors.accentBlue
    private val primary = BrinetiaColors.silverGray
    private val secondary = BrinetiaColors.slateGray
    private val secondaryVariant = BrinetiaColors.silverGray
    private val onPrimary = BrinetiaColors.pinkSoft
    private val onSecondary = BrinetiaColors.lavender
    private val onBackground = BrinetiaColors.navyNight
    private val onSurface = BrinetiaColors.warmAmber
    private val error = BrinetiaColors.pinkSoft
    private val surface = BrinetiaColors.lavender
    private val disabled = BrinetiaColors.lightGray.copy(alpha = .7f)

    fun getBackground() = surface
    fun getOnPrimary() = onPrimary
    fun getSecondaryVariant() = secondaryVariant
    fun getPrimary() = primary
    fun getSecondary() = secondary
    fun getOnSurface() = onSurface
    fun getOnSecondary() = onSecondary
    fun getOnBackground() = onBackground
    fun getDisabled() = disabled
    fun getSurface() = background
    fun getError() = error
}
