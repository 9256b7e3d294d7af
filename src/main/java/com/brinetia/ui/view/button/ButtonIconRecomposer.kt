/*
 * Keeps the arguments of a ButtonBackgroundWrapper call and repeats that call each time it is
 * invoked with a composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.brinetia.ui.call

internal class ButtonIconRecomposer(
    private val modifier: Modifier, private val borderWidth: Float,
    private val count: Int, private val colorValue: Long,
    private val color: Color?, private val size: Dp?,
    private val changedFlags: Int, private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        // The mask is built from changedFlags with bit 0 set. size is already a nullable Dp and
        // passes through unchanged, as does the Long colorValue.
        composer.call(updateChangedFlags(changedFlags or 1)) {
        ButtonBackgroundWrapper(
            modifier, borderWidth, count, colorValue,
            color, size,
        )
        }
    }
}
