package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class MilestoneFooterLambda(private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        showRedeemStepsLayout(composer, updateChangedFlags(changed or 0b1))
    }

}
