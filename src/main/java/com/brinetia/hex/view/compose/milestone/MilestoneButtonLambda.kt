package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class MilestoneButtonLambda(private val isExpanded: Boolean, private val text: String, private val onClick: () -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        buttons(isExpanded, text, onClick, composer, updateChangedFlags(changed or 0b1))
    }

}
