package com.brinetia.ui.dialog

/**
 * Empty dialog confirm action
 */
internal object EmptyDialogAction3 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
