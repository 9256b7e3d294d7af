package com.brinetia.hex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The steps of the compiled form of a layout node whose JVM names Java cannot call. */
object ComposableLayoutHelper {

    /** Sets [value] on the node [composer] is building, through [block], when it changed (`Updater.set`). */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }

    /** The updater the materializer of a node's modifier runs on, boxed as Java passes it on. */
    @JvmStatic
    fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any?>(composer)

    /** Applies the node's modifier through [materializer] and opens the group of the node's content, under [key]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> materialize(
        changed: Int,
        materializer: @Composable SkippableUpdater<T>.() -> Unit,
        updater: Any,
        composer: Composer,
        key: Int,
    ) {
        (materializer as ComposableLambda)(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    // Modifiers, arrangements and colours with Dp and Color as Java holds them (float, packed long)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun getPrimary(colors: Colors): Long = colors.primary.value.toLong()

    @JvmStatic
    fun getSecondary(colors: Colors): Long = colors.secondary.value.toLong()
}
