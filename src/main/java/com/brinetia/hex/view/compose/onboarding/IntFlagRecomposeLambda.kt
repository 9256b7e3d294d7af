package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class IntFlagRecomposeLambda(private val changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        LaunchBottomSheetInstructionsEntry(composer, updateChangedFlags(changed or 1))
    }
}
