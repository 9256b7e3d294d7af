/*
 * Replays MilestoneBottomSheetUnitBalance with a captured value, font size, text style and color
 * through a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.hex.view.compose.milestone

import com.brinetia.ui.call
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal class MilestoneUnitBalanceLambda(private val value: Int, private val fontSize: Float, private val style: TextStyle, private val color: Color, private val changed: Int, private val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // fontSize.dp turns the stored Float into Dp at call time, so 14f is passed as 14.dp. The
        // saved mask gets bit 0 set.
        composer.call(updateChangedFlags(changed or 0b1)) { MilestoneBottomSheetUnitBalance(value, fontSize.dp, style, color) }
    }

}
