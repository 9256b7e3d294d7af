/*
 * Stores the arguments of one AgePickerItem call and, when invoked, composes that item again with
 * exactly those values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.scroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.brinetia.ui.call

internal class AgePickerItemRecomposer(
    private val modifier: Modifier,
    private val itemIndex: Int,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val label: String,
    private val alpha: Double,
    private val textColor: Long,
    private val changedFlags: Int,
    private val extraFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is ignored; flags come from the stored changedFlags with bit
        // 1 set, so 4 becomes 5, and then pass through updateChangedFlags.
        composer.call(updateChangedFlags(changedFlags or 1)) {
        AgePickerItem(
            modifier = modifier,
            itemIndex = itemIndex,
            itemWidth = itemWidth,
            itemHeight = itemHeight,
            label = label,
            alpha = alpha,
            textColor = textColor
        )
        }
    }
}
