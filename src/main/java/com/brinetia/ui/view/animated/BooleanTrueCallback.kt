package com.brinetia.ui.view.animated

/**
 * A callback wrapper class that wraps a [callback] function and returns true when it is called.
 *
 * @param callback The callback function to invoke
 */
internal class BooleanTrueCallback(private val callback: () -> Unit) : () -> Boolean {
    /**
     * The result is always true, whatever the callback does, so every call reports itself as
     * handled.
     */
    override fun invoke(): Boolean {
        callback()
        return true
    }
}
