package com.brinetia.ui.time

import androidx.compose.runtime.MutableState

internal class ToggleLambda(private val toggled: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        val value = toggled.value
        toggled.value = !value
    }
}
