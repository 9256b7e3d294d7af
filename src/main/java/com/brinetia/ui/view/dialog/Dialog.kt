/*
 * Builds dialogs and popups on one shared visibility helper, which makes a confirm action for the
 * body and a dismiss action for an optional header. Both public entry points pass their callbacks
 * to DialogVisibility and draw their window only while the body action reports it.isVisible. One
 * remembered boolean state starts as false, is handed to both actions, and decides whether the
 * header is composed. When the helper enters the composition, it calls onCancel once with the
 * local Context.
 */
package com.brinetia.ui.view.dialog

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * The onCancel and onConfirm defaults come from getDefaultCallback and are remembered per type, so
 * they are rebuilt only when type changes.
 */
@Composable
fun BrinetiaDialog(
    type: String,
    isVisible: Boolean = false,
    properties: DialogProperties = DialogProperties(),
    onDismiss: () -> Unit = {},
    onCancel: (context: Context) -> Unit = remember(type) { getDefaultCallback(type) },
    onConfirm: (context: Context) -> Unit = remember(type) { getDefaultCallback(type) },
    headerContent: (@Composable (DismissDialogAction) -> Unit)? = null,
    content: @Composable (ConfirmDialogAction) -> Unit
) {
    DialogVisibility(
        isVisible = isVisible,
        onDismiss = onDismiss,
        onCancel = onCancel,
        onConfirm = onConfirm,
        headerContent = headerContent,
    ) {
        if (it.isVisible) {
            // onDismissRequest is empty, so a dismiss request does not hide the AlertDialog by
            // itself; it stays while it.isVisible is true.
            AlertDialog(
                properties = properties,
                onDismissRequest = { },
                text = { content(it) },
                buttons = {}
            )
        }
    }
}

@Composable
fun PopupDialog(
    type: String,
    isVisible: Boolean = false,
    properties: DialogProperties = DialogProperties(),
    onCancel: (context: Context) -> Unit = remember(type) { getDefaultCallback(type) },
    onConfirm: (context: Context) -> Unit = remember(type) { getDefaultCallback(type) },
    xOffset: Dp = 20.dp,
    yOffset: Dp = 20.dp,
    popupHeader: (@Composable (Dp, Dp) -> Unit)? = null,
    headerContent: (@Composable (DismissDialogAction) -> Unit)? = null,
    content: @Composable (ConfirmDialogAction, Dp, Dp) -> Unit,
) {
    // Holds the column's last measured height in pixels, which is 0 before the first layout pass.
    // It is converted to dp at the current density and used as padding on every side; for example,
    // 300 px at density 2.0 gives 150.dp.
    val measuredHeight = remember { mutableStateOf(0) }
    val allpadding = with(LocalDensity.current) { measuredHeight.value.toDp() }
    // The vertical offset is cut down to whole pixels, so 20.dp at density 2.75 is 55 px, and the
    // popup sits that far below the top center.
    val yOffsetPx = with(LocalDensity.current) { yOffset.toPx() }.toInt()

    // onDismiss is not passed here, so the body action gets the helper's empty default.
    DialogVisibility(
        isVisible = isVisible,
        onCancel = onCancel,
        onConfirm = onConfirm,
        headerContent = headerContent,
    ) {
        if (it.isVisible) Popup(
            alignment = Alignment.TopCenter,
            properties = PopupProperties(
                dismissOnClickOutside = properties.dismissOnClickOutside,
                dismissOnBackPress = properties.dismissOnBackPress,
            ),
            offset = IntOffset(x = 0, y = yOffsetPx)
        ) {
            // Each layout pass writes the new height into measuredHeight, and reading that state
            // recomposes the popup with the updated padding.
            Column(
                modifier = Modifier
                    .padding(allpadding)
                    .onGloballyPositioned { coordinates ->
                        measuredHeight.value = coordinates.size.height
                    }
            ) {
                // The header gets the padding and the offset minus 12.dp, which is 8.dp for the
                // default 20.dp.
                popupHeader?.let { popupHeader(allpadding, yOffset - 12.dp) }
                content(it, allpadding, yOffset)
            }
        }
    }
}

/**
 * handles common functionality like "cancel" and "confirm" actions.
 */
@Composable
private fun DialogVisibility(
    isVisible: Boolean = true,
    /**
     * Implement this action only when you don't need the callback inside @param headerContent.
     * For example, when you just want to close the dialog after a click on some button,
     * or when you don't have any button inside the "headerContent".
     */
    onDismiss: () -> Unit = {},
    onCancel: (context: Context) -> Unit,
    onConfirm: (context: Context) -> Unit,
    headerContent: (@Composable (DismissDialogAction) -> Unit)? = null,
    bodyContent: @Composable (ConfirmDialogAction) -> Unit

) {
    val context = LocalContext.current
    // Both actions share this state, and the header below is composed only while it is true. The
    // effect is keyed on a constant, so a changed onCancel is not called again on recomposition.
    val isHeaderVisible = remember { mutableStateOf(false) }
    // Runs once when the dialog enters the composition
    LaunchedEffect(true) { onCancel(context) }

    // Built again on every recomposition, so it carries the current isVisible, callbacks and
    // context.
    val dialogAction = ConfirmDialogAction(
        isOpen = isVisible,
        onAction = onConfirm,
        context = context,
        onClose = onDismiss,
        visibleState = isHeaderVisible
    )

    if (isHeaderVisible.value) headerContent?.let {
        // The key is the remembered state object, which never changes, so one DismissDialogAction
        // lasts as long as this composition.
        val dismissDialogAction = remember(isHeaderVisible) {
            DismissDialogAction(
                state = isHeaderVisible
            )
        }
        headerContent(dismissDialogAction)
    }
    // The body is composed whether or not the header shows.
    bodyContent(dialogAction)
}

/**
 * [DialogVisibility] with its header and body written against [DialogScope] and [DialogWithButtonsScope].
 */
@Composable
internal fun showDialogVisibility(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onCancel: (context: Context) -> Unit,
    onConfirm: (context: Context) -> Unit,
    headerContent: @Composable DialogScope.() -> Unit,
    bodyContent: @Composable DialogWithButtonsScope.() -> Unit,
) {
    // Wraps each action in DialogScope or DialogWithButtonsScope so that receiver-style lambdas
    // can be used. headerContent is never null here, so the header appears whenever the shared
    // state is true.
    DialogVisibility(
        isVisible = isVisible,
        onDismiss = onDismiss,
        onCancel = onCancel,
        onConfirm = onConfirm,
        headerContent = { DialogScope(it).headerContent() },
    ) {
        DialogWithButtonsScope(it).bodyContent()
    }
}
