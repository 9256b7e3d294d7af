package com.brinetia.ui.dialog

/**
 * Empty dialog dismiss action
 */
internal object EmptyDialogAction5 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
