package com.brinetia.ui.dialog

/**
 * Empty dialog dismiss action
 */
internal object EmptyDialogDismissAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
