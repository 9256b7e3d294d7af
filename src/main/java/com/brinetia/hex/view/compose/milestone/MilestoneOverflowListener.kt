/*
 * Text-layout callback that hands its state to clearFlag whenever a layout reports visual
 * overflow. Layouts that fit leave the state alone.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class MilestoneOverflowListener(private val state: MutableState<Boolean>) : Function1<TextLayoutResult, Unit> {
    override fun invoke(result: TextLayoutResult) {
        if (result.hasVisualOverflow) {
            clearFlag(state)
        }
    }

}
