package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class MilestoneHeaderLambda(private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        showRedeemSteps(composer, updateChangedFlags(changed or 0b1))
    }

}
