/*
 * Stores the arguments of a single ButtonTop call so that call can be replayed later through an
 * invoke that takes a composer and an int. Visibility warnings are suppressed for the whole file
 * so that members outside normal visibility can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.brinetia.hex.PressableButtonColors
import com.brinetia.ui.call

internal class ButtonBoxContent(
    private val scope: BoxScope, private val minWidth: Float,
    private val minHeight: Float, private val border: BorderStroke?,
    private val flags: Int, private val enabled: Boolean,
    private val state: PressableButtonColors?, private val pressed: Boolean,
    private val padding: PaddingValues, private val onValueChange: ((Boolean) -> Unit)?,
    private val onClick: () -> Unit,
    private val content: RowScope.(Composer?, Int) -> Unit,
    private val changedFlags: Int, private val changedFlags2: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        // The incoming int is not read. The mask comes from the stored changedFlags with bit 0
        // set, which is the bit Compose treats as forcing the call to run.
        composer.call(updateChangedFlags(changedFlags or 1)) {
        // minHeight is wrapped as Dp here, while minWidth is passed through as a raw Float. The
        // stored content lambda is cast to a composable RowScope receiver.
        ButtonTop(
            scope, minWidth, Dp(minHeight), border, flags,
            enabled, state, pressed, padding,
            onValueChange, onClick, content as @Composable RowScope.() -> Unit,
        )
        }
    }
}
