@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.drawable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition restart block: re-runs [Stepper.StepperPreview].
internal class StepperPreviewRestarter(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        Stepper.StepperPreview(composer, updateChangedFlags(changed or 1))
    }
}

// Recomposition restart block: re-runs [Stepper.StepperDot] with the captured arguments.
internal class StepperDotRestarter(private val selected: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        Stepper.StepperDot(selected, composer, updateChangedFlags(changed or 1))
    }
}

// Recomposition restart block: re-runs [Stepper.Stepper] with the captured arguments.
internal class StepperRestarter(
    private val modifier: Modifier?,
    private val count: Int,
    private val selectedIndex: Int,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        Stepper.Stepper(modifier, count, selectedIndex, composer, updateChangedFlags(changed or 1), defaults)
    }
}
