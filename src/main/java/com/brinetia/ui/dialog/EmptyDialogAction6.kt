package com.brinetia.ui.dialog

/**
 * Empty dialog confirm action
 */
internal object EmptyDialogAction6 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
