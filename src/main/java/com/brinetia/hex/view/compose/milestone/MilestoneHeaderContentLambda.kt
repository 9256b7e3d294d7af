/*
 * Replays MilestoneBottomSheetHeaderContent for a captured units count through a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.hex.view.compose.milestone

import com.brinetia.ui.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class MilestoneHeaderContentLambda(private val units: Int, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Passes updateChangedFlags(changed or 0b1), so a saved 0 becomes 1; the changedFlags
        // argument is not read.
        composer.call(updateChangedFlags(changed or 0b1)) { MilestoneBottomSheetHeaderContent(units) }
    }

}
