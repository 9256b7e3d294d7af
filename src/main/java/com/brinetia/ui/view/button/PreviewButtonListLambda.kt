package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

/** Runs [PreviewPressableButton] again with the same items on recomposition. */
internal class PreviewButtonListLambda(private val items: ImmutableList<Color>) {
    /**
     * Holds only items, so every call renders the same preview for the same list.
     */
    @Composable
    operator fun invoke() {
        PreviewPressableButton(items)
    }
}
