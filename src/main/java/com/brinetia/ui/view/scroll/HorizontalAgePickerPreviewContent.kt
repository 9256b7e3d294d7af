/*
 * Builds the preview scene: a 200 by 70 dp rounded box holding a HorizontalAgePicker of 26 items,
 * whose selections are written into the given selectedState.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.brinetia.ui.call

internal class HorizontalAgePickerPreviewContent(
    private val selectedState: MutableState<Int>,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        composer.call(changed) {
        // Padding comes before size, so the 10 dp top gap lies outside the 200 by 70 area;
        // clipping before background makes the fill follow the 6 dp rounded corners.
        val modifier = Modifier
            .padding(top = 10.dp)
            .size(width = 200.dp, height = 70.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(MaterialTheme.colors.background)

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // Remembered per selectedState, so the same handler object is reused across
            // recompositions.
            val handler = remember(selectedState) { AgePickerSelectionHandler(selectedState) }
            HorizontalAgePicker(
                onAgeSelected = handler,
                itemCount = 26
            )
        }
        }
    }
}
