/*
 * Turns a MutableState<Int> into an (Int) -> Unit callback that hands each index to writeIndex.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.runtime.MutableState

internal class AgePickerSelectionHandler(
    private val selectedState: MutableState<Int>,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        writeIndex(selectedState, index)
    }
}
