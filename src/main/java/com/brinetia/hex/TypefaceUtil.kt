/*
 * Maps Typeface.BOLD and weight 2 to DEFAULT_BOLD; any other weight gives DEFAULT.
 */
package com.brinetia.hex

import android.graphics.Typeface

object TypefaceUtil {
    fun getTypeface(weight: Int) = when (weight) {
        Typeface.BOLD -> Typeface.DEFAULT_BOLD
        2 -> Typeface.DEFAULT_BOLD
        else -> Typeface.DEFAULT
    }
}
