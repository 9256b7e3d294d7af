/*
 * Holds the flags for one HorizontalAgePickerPreview call and, when invoked, runs the preview
 * again. It ignores the incoming changed value and uses changedFlags with bit 1 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.scroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.brinetia.ui.call

internal class HorizontalAgePickerPreviewRecomposer(
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        composer.call(updateChangedFlags(changedFlags or 1)) {
        HorizontalAgePickerPreview()
        }
    }
}
