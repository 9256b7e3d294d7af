package com.brinetia.ui.dialog

/**
 * Empty dialog dismiss action
 */
internal object EmptyDialogAction2 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
