package com.brinetia.ui.view.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/** Shrinks the text scale while the laid-out text overflows, down to half size. */
internal class OverflowShrinkListener(
    val textScale: MutableState<Float>,
    val readyToDraw: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(
        result: TextLayoutResult
    ) {
        // Each overflowing layout cuts the scale by 3%. From 1.0, the 23rd cut gives about 0.496,
        // then drawing is allowed.
        if (result.hasVisualOverflow && textScale.toFloat() >= 0.5f) {
            textScale.setFloat(textScale.toFloat() * 0.97f)
            return
        }

        readyToDraw.markReady()
    }
}
