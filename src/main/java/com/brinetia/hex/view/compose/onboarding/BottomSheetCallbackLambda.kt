package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class BottomSheetCallbackLambda(
    private val onClose: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

        override fun invoke(
        composer: Composer,
        force: Int
    ) {
        LaunchBottomSheetLayout(onClose, composer, updateChangedFlags(changed or 1))
    }
}
