/*
 * Recomposes LaunchBottomSheetTitle from the stored changed value. The or 1 leaves an odd value as
 * it is, so 5 stays 5 before updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.hex.view.compose.onboarding

import com.brinetia.ui.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class LaunchBottomSheetTitleRecomposeLambda(private val changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        composer.call(updateChangedFlags(changed or 1)) { LaunchBottomSheetTitle() }
    }
}
