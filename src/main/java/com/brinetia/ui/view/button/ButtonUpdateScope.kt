package com.brinetia.ui.view.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

internal class ButtonUpdateScope(
    private val onSelected: (Gender) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        GenderButtonGroup(
            onSelected = onSelected,
            modifier = modifier,
            currentComposer = composer,
            changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }
}
