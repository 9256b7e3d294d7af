/*
 * Replays MilestoneBottomSheetPositiveButton with the captured isExpanded, installLink, modifier
 * and viewModel through a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.hex.view.compose.milestone

import com.brinetia.ui.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.brinetia.hex.viewModel.UrlCheckViewModel

internal class MilestonePositiveButtonRecomposeLambda(private val isExpanded: Boolean, private val installLink: String, private val modifier: Modifier, private val viewModel: UrlCheckViewModel, private val changed: Int, private val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only the saved changed mask matters here: its bit 0 is set and the result is passed
        // through updateChangedFlags, while changedFlags is dropped.
        composer.call(updateChangedFlags(changed or 0b1)) { MilestoneBottomSheetPositiveButton(isExpanded, installLink, modifier, viewModel) }
    }

}
