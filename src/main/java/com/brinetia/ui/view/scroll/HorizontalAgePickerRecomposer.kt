/*
 * Keeps everything needed to repeat one HorizontalAgePicker call and, when invoked, composes the
 * picker again with the same callback, layout, selection and styling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.scroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.brinetia.ui.call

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
        // As in the other recomposers, the changed argument is unused; flags are rebuilt from the
        // stored changedFlags with bit 1 set before updateChangedFlags.
        composer.call(updateChangedFlags(changedFlags or 1)) {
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
}
