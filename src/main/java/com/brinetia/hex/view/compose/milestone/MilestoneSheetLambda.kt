package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.brinetia.hex.viewModel.UrlCheckViewModel

internal class MilestoneSheetLambda(private val isExpanded: Boolean, private val text: String, private val modifier: Modifier, private val viewModel: UrlCheckViewModel, private val changed: Int, private val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        showPositiveButton(isExpanded, text, modifier, viewModel, composer, updateChangedFlags(changed or 0b1), flags)
    }

}
