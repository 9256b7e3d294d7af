/*
 * Sets accessibility semantics for a button: the button role, a click action, and the disabled
 * flag when not enabled.
 */
package com.brinetia.ui.view.button

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

internal class ButtonSemantics(
    private val enabled: Boolean, private val onClick: () -> Unit
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Button
        // The click action reports the click as handled, even when the button is disabled.
        semantics.onClick(action = BooleanClickAction(onClick))
        if (!enabled) semantics.disabled()
    }
}
