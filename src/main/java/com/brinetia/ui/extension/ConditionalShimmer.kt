/*
 * Adds a shimmer effect to the modifier chain only when requested and otherwise leaves the chain
 * as it is.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.brinetia.hex.ShimmerThemes
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * Applies a shimmer with the default theme when [shouldShimmer] is true.
 */
fun Modifier.conditionalShimmer(shouldShimmer: Boolean): Modifier {
    val theme = ShimmerThemes.defaultTheme()

    // When false, chaining the empty Modifier returns this unchanged, so callers can switch the
    // shimmer on or off in place.
    return this.then(
        if (shouldShimmer) Modifier.composed { shimmer(rememberShimmer(ShimmerBounds.View, theme)) } else Modifier
    )
}
