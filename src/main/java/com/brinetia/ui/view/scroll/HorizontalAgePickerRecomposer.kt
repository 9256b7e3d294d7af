package com.brinetia.ui.view.scroll

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

internal class HorizontalAgePickerRecomposer(
    private val onAgeSelected: (Int) -> Unit,
    private val modifier: Modifier,
    private val selectedIndex: Int,
    private val itemCount: Int,
    private val textStyle: TextStyle,
    private val textColor: Long,
    private val changedFlags: Int,
    private val extraFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        HorizontalAgePicker(
            onAgeSelected = onAgeSelected,
            modifier = modifier,
            selectedIndex = selectedIndex,
            itemCount = itemCount,
            textStyle = textStyle,
            textColor = textColor
        )
    }
}
