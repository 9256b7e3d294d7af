package com.brinetia.ui.view.scroll

import androidx.compose.runtime.Composer

internal class HorizontalAgePickerPreviewRecomposer(
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        HorizontalAgePickerPreview()
    }
}
