package com.brinetia.ui.view.video

private object NoOpBooleanLambdaC : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
