package com.brinetia.ui.dialog

/**
 * Empty dialog confirm action
 */
internal object EmptyDialogConfirmAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
