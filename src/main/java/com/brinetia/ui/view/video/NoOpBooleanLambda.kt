/*
 * A shared callback that takes a Boolean, ignores it and does nothing.
 */
package com.brinetia.ui.view.video

private object NoOpBooleanLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
