package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable

/** Runs [CloseButtonPreview] again on recomposition. */
internal class ButtonRerunLambda {
    /**
     * Holds no state, so every call renders the same preview.
     */
    @Composable
    operator fun invoke() {
        CloseButtonPreview()
    }
}
