/*
 * Composable content lambda that emits MilestoneBottomSheetHeaderContent with the units of a
 * captured User. It skips instead when the flags and the composer allow it.
 */
package com.brinetia.hex.view.compose.milestone

import com.brinetia.ui.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.brinetia.hex.model.models.User

internal class MilestoneUnitsLambda(private val user: User) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changedFlags and 0b1011 == 0b10) && composer.skipping) {
            // changedFlags 0b10 masks to 0b10 and can skip. 0b11 keeps bit 0 and 0b1010 keeps bit
            // 3, so both run the body.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1933441652, changedFlags, -1, "com.brinetia.hex.view.compose.milestone.MilestoneBottomSheetLayout.<anonymous>.<anonymous> (MilestoneBottomSheetLayout.kt:57)")
            }
            // user.units is read each time the body runs, not when the lambda is built.
            composer.call(0) { MilestoneBottomSheetHeaderContent(user.units) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
