package com.brinetia.ui.view.scroll

import androidx.compose.runtime.MutableState
import com.brinetia.ui.view.scroll.writeIndex as setSelectedIndex

internal class AgePickerSelectionHandler(
    private val selectedState: MutableState<Int>,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        setSelectedIndex(selectedState, index)
    }
}
