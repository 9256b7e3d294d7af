package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable

/**
 * Contents of the three liveops dialog previews.
 */
internal object LiveopsDialogComposables {
    val previewTwoButtons: @Composable () -> Unit = {
        LiveopsDialog(
            title = "Preview dialog yay!",
            subtitle = "This is a test dialog. I need to see how this will look with multiple lines, so I'll add some more text to this preview, just like this.",
            confirmText = "Got it",
            cancelText = "No got it",
            onConfirmCallback = EmptyDialogAction0,
            onCancelCallback = EmptyDialogAction1,
            onDismissCallback = EmptyDialogAction2,
            "Not available in preview as well :(",
            "Not available in preview :(",
        )
    }

    val previewWithActions: @Composable () -> Unit = {
        LiveopsDialog(
            title = "Preview dialog yay!",
            subtitle = "This is a test dialog. I need to see how this will look with multiple lines, so I'll add some more text to this preview, just like this.",
            confirmText = "Got it",
            cancelText = "No got it",
            onConfirmCallback = EmptyDialogAction3,
            onCancelCallback = EmptyDialogAction4,
            onDismissCallback = EmptyDialogAction5,
            null,
            null,
        )
    }

    val previewOneButton: @Composable () -> Unit = {
        LiveopsDialog(
            title = "Preview dialog yay!",
            subtitle = "This is a test dialog. I need to see how this will look with multiple lines, so I'll add some more text to this preview, just like this.",
            confirmText = "OK",
            cancelText = null,
            onConfirmCallback = EmptyDialogAction6,
            onCancelCallback = EmptyDialogAction7,
            onDismissCallback = EmptyDialogAction8,
            null,
            null,
        )
    }
}
