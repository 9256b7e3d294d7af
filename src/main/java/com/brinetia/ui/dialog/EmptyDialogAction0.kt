package com.brinetia.ui.dialog

/**
 * Empty dialog confirm action
 */
internal object EmptyDialogAction0 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
