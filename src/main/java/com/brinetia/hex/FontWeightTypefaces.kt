package com.brinetia.hex

import android.graphics.Typeface

/** The typeface for a text weight, as the legacy text views ask for it. */
object FontWeightTypefaces {

    @JvmStatic
    fun forWeight(weight: Int): Typeface = TypefaceUtil.getTypeface(weight)
}
