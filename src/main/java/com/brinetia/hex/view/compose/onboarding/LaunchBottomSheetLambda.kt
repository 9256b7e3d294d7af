package com.brinetia.hex.view.compose.onboarding

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class LaunchBottomSheetLambda(
    private val sheetState: ModalBottomSheetState,
    private val onClose: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        LaunchBottomSheet(
            sheetState = sheetState,
            onClose = onClose,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
