package com.brinetia.ui.dialog

/**
 * Empty dialog dismiss action
 */
internal object EmptyDialogAction8 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
