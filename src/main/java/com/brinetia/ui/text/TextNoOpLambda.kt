/*
 * Handler for text annotations that need no action; it ignores the string.
 */
package com.brinetia.ui.text

internal object TextNoOpLambda : (String) -> Unit {
    override fun invoke(value: String) {  }
}
