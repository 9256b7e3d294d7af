/*
 * A function object taking no arguments whose invoke does nothing.
 */
package com.brinetia.ui.view.button

internal object EmptyAction : () -> Unit { override fun invoke() {} }
