/*
 * Exposes a fixed set of role colours taken from BrinetiaPalette, each readable through a getter.
 * The internal ones can also be read directly inside the module, as LinkColor reads surface. Some
 * roles share a palette entry: primary with secondaryVariant, onPrimary with error, and
 * onSecondary with surface.
 */
package com.brinetia.hex


object PaletteColors {

    private val background = BrinetiaPalette.accentBlue
    private val primary = BrinetiaPalette.silverGray
    private val secondary = BrinetiaPalette.slateGray
    private val secondaryVariant = BrinetiaPalette.silverGray
    private val onPrimary = BrinetiaPalette.pinkSoft
    private val onSecondary = BrinetiaPalette.lavender
    private val onBackground = BrinetiaPalette.navyNight
    internal val onSurface = BrinetiaPalette.warmAmber
    internal val error = BrinetiaPalette.pinkSoft
    internal val surface = BrinetiaPalette.lavender
    /**
     * Disabled is the light gray at 70% alpha, so whatever lies beneath it shows through.
     */
    internal val disabled = BrinetiaPalette.lightGray.copy(alpha = .7f)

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
    fun overlayColor() = BrinetiaPalette.scrim

    /** An inactive step, packed (Java reads it as a long). */
    @JvmStatic
    fun inactiveColor() = silverGray
}

/** The colour of links, as the link spans use it. */
val LinkColor get() = PaletteColors.surface
