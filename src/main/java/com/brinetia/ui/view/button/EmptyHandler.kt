package com.brinetia.ui.view.button

internal object EmptyHandler : () -> Unit { override fun invoke() {} }
