/*
 * Caches the initializer's result on first read, and setValue overwrites that cache.
 */
package com.brinetia.hex

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyDelegate<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A null value counts as unset, so a null result or a null write makes the next read run
        // initializer again.
        return value as T? ?: initializer().also { value = it }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
