package com.brinetia.hex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

/** Unit values for the Java composables, in forms Java can call. */
object DensityProvider {

    /** Opens the layout group [key] and reads the density there, as a compiled layout does first. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun consume(composer: Composer, key: Int): Density {
        composer.startReplaceableGroup(key)
        return composer.consume(LocalDensity)
    }

    /** The TextUnit a packed value stands for, boxed for Java. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    @JvmName("textUnit")
    fun textUnit(packedValue: Long): TextUnit? = TextUnit(packedValue)
}
