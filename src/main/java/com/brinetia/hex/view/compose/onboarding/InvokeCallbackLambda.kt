/*
 * Wraps a callback and forwards each call to it; BottomSheetContentLambda remembers one wrapper
 * per onClose value.
 */
package com.brinetia.hex.view.compose.onboarding

internal class InvokeCallbackLambda(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
