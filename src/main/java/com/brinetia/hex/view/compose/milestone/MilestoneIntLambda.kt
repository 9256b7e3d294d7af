package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class MilestoneIntLambda(private val kind: Int, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        milestoneHeaderContent(kind, composer, updateChangedFlags(changed or 0b1))
    }

}
