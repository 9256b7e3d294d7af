package com.brinetia.ui.view.button

internal object EmptyCallback : () -> Unit { override fun invoke() {} }
