/*
 * Sends onValueChange the negation of the value fixed at construction.
 */
package com.brinetia.ui.view.button

internal class ToggleAction(
    private val onValueChange: (Boolean) -> Unit, private val value: Boolean
) : Function0<Unit> {
    override fun invoke() {
        onValueChange(!value)
    }
}
