package com.brinetia.hex

import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

/** The shimmer themes of the UI library. */
object ShimmerThemes {

    /** The shimmer library's default theme. */
    fun defaultTheme(): ShimmerTheme = defaultShimmerTheme
}
