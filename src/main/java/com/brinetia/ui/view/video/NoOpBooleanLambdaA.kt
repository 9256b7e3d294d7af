package com.brinetia.ui.view.video

private object NoOpBooleanLambdaA : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
