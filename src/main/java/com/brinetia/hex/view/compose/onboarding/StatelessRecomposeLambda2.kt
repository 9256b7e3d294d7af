package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class StatelessRecomposeLambda2(private val changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        LaunchBottomSheetTitleEntry(composer, updateChangedFlags(changed or 1))
    }
}
