/*
 * A stateless wrapper whose composable invoke makes one fixed preview call.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable

/** Runs [DisabledGhostPositiveButtonPreview] again on recomposition. */
internal class SecondaryRerunLambda {
    @Composable
    operator fun invoke() {
        DisabledGhostPositiveButtonPreview()
    }
}
