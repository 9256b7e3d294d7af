package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Creates a state holding the given Dp value converted to pixels.
 */
private class DpToPxStateFactory(
    private val density: Density,
    private val dpValue: Dp
) : () -> MutableState<Float> {
    /**
     * Density is read once at creation; the stored pixel value does not follow later density
     * changes.
     */
    override fun invoke(): MutableState<Float> =
        mutableStateOf(with(density) { dpValue.toPx() })
}
