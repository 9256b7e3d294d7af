package com.brinetia.ui.text

internal object TextNoOpStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {  }

}
