package com.brinetia.ui.view.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

internal class ButtonPreviewUpdateScope(
    private val changedFlags: Int
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        GenderButtonGroupPreview(
            currentComposer = composer,
            changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        )
    }
}
