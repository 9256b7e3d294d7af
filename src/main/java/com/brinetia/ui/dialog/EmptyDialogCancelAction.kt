package com.brinetia.ui.dialog

/**
 * Empty dialog cancel action
 */
internal object EmptyDialogCancelAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
