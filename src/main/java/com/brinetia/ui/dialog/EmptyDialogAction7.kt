package com.brinetia.ui.dialog

/**
 * Empty dialog cancel action
 */
internal object EmptyDialogAction7 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
