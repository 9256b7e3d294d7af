/*
 * Captures the arguments of one ButtonBottom call and replays them when invoked with a composer,
 * so the call can be re-run as a unit. Suppression for the whole file allows references to members
 * outside normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import com.brinetia.hex.PressableButtonColors
import com.brinetia.ui.call

internal class ButtonBoxRecomposer(
    private val scope: BoxScope, private val shape: RoundedCornerShape,
    private val size: Float, private val flags: Int,
    private val enabled: Boolean, private val state: PressableButtonColors?,
    private val onValueChange: ((Boolean) -> Unit)?, private val pressed: Boolean,
    private val onClick: () -> Unit, private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        // Only the stored changedFlags, with bit 0 forced on, feeds the mask. size is converted to
        // Dp, and the other values pass through in their stored order.
        composer.call(updateChangedFlags(changedFlags or 1)) {
        ButtonBottom(
            scope, shape, Dp(size), flags, enabled, state,
            onValueChange, pressed, onClick,
        )
        }
    }
}
