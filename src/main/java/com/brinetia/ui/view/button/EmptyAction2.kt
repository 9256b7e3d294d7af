package com.brinetia.ui.view.button

internal class EmptyAction2 : Function0<Unit> {
    companion object {
        val instance = EmptyAction2()
    }

    override fun invoke() {}
}
