package com.brinetia.ui.view.text

import androidx.compose.ui.text.TextLayoutResult

internal object NoOpTextLayoutFunction2 : Function1<TextLayoutResult, Unit> {
    override operator fun invoke(it: TextLayoutResult) {
        // The layout result is ignored
    }
}
