/*
 * Holds three preview lambdas that render LiveopsDialog with the same title, the same multi-line
 * body and no-op dismiss, positive and negative actions, so only the button labels and the two
 * trailing positional arguments vary. Each is a @Composable function value, so it has to be
 * invoked from inside composition.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable

/**
 * Contents of the three liveops dialog previews.
 */
internal object LiveopsDialogComposables {
    /**
     * Passes strings as the two trailing positional arguments, which is its only difference from
     * previewWithActions.
     */
    val previewTwoButtons: @Composable () -> Unit = {
        LiveopsDialog(
            title = "Preview dialog yay!",
            body = "This is a test dialog. I need to see how this will look with multiple lines, so I'll add some more text to this preview, just like this.",
            positiveText = "Got it",
            neutralButtonText = "No got it",
            onDismiss = EmptyDialogDismissAction,
            onPositiveClick = EmptyDialogConfirmAction,
            onNegativeClick = EmptyDialogCancelAction,
            "Not available in preview as well :(",
            "Not available in preview :(",
        )
    }

    /**
     * Uses the same labels as previewTwoButtons but passes null for both trailing arguments.
     */
    val previewWithActions: @Composable () -> Unit = {
        LiveopsDialog(
            title = "Preview dialog yay!",
            body = "This is a test dialog. I need to see how this will look with multiple lines, so I'll add some more text to this preview, just like this.",
            positiveText = "Got it",
            neutralButtonText = "No got it",
            onDismiss = EmptyDialogDismissAction,
            onPositiveClick = EmptyDialogConfirmAction,
            onNegativeClick = EmptyDialogCancelAction,
            null,
            null,
        )
    }

    /**
     * Differs from previewWithActions only in the positive label OK and a null neutralButtonText.
     */
    val previewOneButton: @Composable () -> Unit = {
        LiveopsDialog(
            title = "Preview dialog yay!",
            body = "This is a test dialog. I need to see how this will look with multiple lines, so I'll add some more text to this preview, just like this.",
            positiveText = "OK",
            neutralButtonText = null,
            onDismiss = EmptyDialogDismissAction,
            onPositiveClick = EmptyDialogConfirmAction,
            onNegativeClick = EmptyDialogCancelAction,
            null,
            null,
        )
    }
}
