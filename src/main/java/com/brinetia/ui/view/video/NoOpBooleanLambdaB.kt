package com.brinetia.ui.view.video

private object NoOpBooleanLambdaB : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
