/*
 * An action that does nothing, with one shared instance for reuse.
 */
package com.brinetia.ui.view.button

internal class NoOpAction : Function0<Unit> {
    companion object {
        val instance = NoOpAction()
    }

    override fun invoke() {}
}
