/*
 * Keeps a standard lazy in a swappable holder, so reset discards the value and the next read
 * reruns the initializer.
 */
package com.brinetia.common.di.lazy

class ResettableLazy<T>(private val initializer: () -> T) : Lazy<T> {

    /**
     * Volatile so that threads see the new holder after reset.
     */
    @Volatile
    private var holder = LazyHolder()

    override val value: T
        get() = holder.lazyValue.value

    override fun isInitialized(): Boolean = holder.lazyValue.isInitialized()

    override fun toString(): String { return holder.lazyValue.toString() }

    /** Drops the value; the next read runs the initializer again. */
    fun reset() {
        holder = LazyHolder()
    }

    inner class LazyHolder {
        val lazyValue = lazy(initializer)
    }
}
