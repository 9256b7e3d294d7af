package com.brinetia.ui.view.video

private object NoOpBooleanLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
