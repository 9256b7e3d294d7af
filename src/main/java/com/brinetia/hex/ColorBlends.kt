package com.brinetia.hex

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

object ColorBlends {

    /**
     * Each colour is moved 10% toward black, in the same order; the list is sized up front.
     */
    fun List<Color>.darkenAll(): ArrayList<Color> {
        val darkenedColors = ArrayList<Color>(size)
        forEach {
            darkenedColors.add((it.blendWithBlack(.1f)))
        }
        return darkenedColors
    }

    /**
     * A ratio of 0 keeps the colour and 1 gives black. Alpha blends too, so at 0.1 a white channel
     * becomes about 229.
     */
    fun Color.blendWithBlack(ratio: Float) =
        Color(ColorUtils.blendARGB(this.toArgb(), Color.Black.toArgb(), ratio))

    /** Color's own text for a packed colour value, for the Java classes that hold colours as long. */
    @JvmStatic
    fun describe(color: Long) = Color(color.toULong()).toString()
}
