package com.brinetia.ui.view.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * What a popup dialog's content is given.
 *
 * @property expandedState Whether the popup is expanded
 * @property dismiss Closes the popup
 */
class PopupConfiguration(val expandedState: MutableState<Boolean>, val dismiss: () -> Unit)

/**
 * Body of the popup that [PopupDialog] opens: runs [content] in the backdrop's [scope] with the popup's configuration.
 */
@Composable
internal fun PopupDialogContent(
    content: @Composable (BoxScope, PopupConfiguration, Modifier) -> Unit,
    scope: BoxScope,
    expandedState: MutableState<Boolean>,
    dismiss: () -> Unit,
) {
    val configuration = remember(expandedState, dismiss) { PopupConfiguration(expandedState, dismiss) }
    content(scope, configuration, Modifier)
}
