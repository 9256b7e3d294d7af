/*
 * Puts a no-argument preview call behind a composable invoke and holds no state.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable

/** Runs [DisabledGhostNegativeButtonPreview] again on recomposition. */
internal class RerunPreviewLambda {
    @Composable
    operator fun invoke() {
        DisabledGhostNegativeButtonPreview()
    }
}
