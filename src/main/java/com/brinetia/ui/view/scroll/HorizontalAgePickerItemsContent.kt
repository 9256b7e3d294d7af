/*
 * Composes up to five AgePickerItem slots centred on centerIndex. Each slot is shifted sideways by
 * its distance from the centre. Each also gets a tap detector built from its slot, the age range,
 * the selection callback and the shared selectedState. Neighbours that would fall outside ageRange
 * are left out, so fewer items appear near either end.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.brinetia.ui.call

internal class HorizontalAgePickerItemsContent(
    private val centerIndex: Int,
    private val ageRange: IntRange,
    private val modifier: Modifier,
    private val itemSpacing: Float,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val textColor: Long,
    private val changedBits: Int,
    private val onAgeSelected: (Int) -> Unit,
    private val selectedState: MutableState<Int>,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        for (index in -2..2) {
            // The centre slot 0 is always drawn, even when centerIndex itself is out of range;
            // with centerIndex 0 and range 0..25, slots -2 and -1 are skipped, and slots 0, 1 and
            // 2 show labels 0, 1 and 2.
            if (index != 0 && (index < 0 && centerIndex + index < ageRange.first || index > 0 && centerIndex + index > ageRange.last)) {
                // skip rendering when below the first bound or above the last bound
                continue
            }
            composer.call(changed) {
            AgePickerItem(
                modifier = modifier
                    .offset(
                        x = (index * itemSpacing).dp,
                        y = 0.dp
                    )
                    .pointerInput(
                        Unit,
                        DetectTapGesturesSuspend(
                            index,
                            ageRange,
                            onAgeSelected,
                            selectedState,
                            null
                        )
                    ),
                itemIndex = index, itemWidth = itemWidth,
                itemHeight = itemHeight,
                label = (centerIndex + index).toString(),
                textColor = textColor
            )
            }
        }
    }
}
