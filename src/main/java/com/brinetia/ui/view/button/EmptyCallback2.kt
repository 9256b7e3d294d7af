package com.brinetia.ui.view.button

internal class EmptyCallback2 : Function0<Unit> {
    companion object {
        val instance = EmptyCallback2()
    }

    override fun invoke() {}
}
