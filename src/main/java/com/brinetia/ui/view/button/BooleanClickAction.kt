/*
 * Adapts a plain action into a callback that runs it and always returns true.
 */
package com.brinetia.ui.view.button

internal class BooleanClickAction(private val action: () -> Unit) : Function0<Boolean> {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
