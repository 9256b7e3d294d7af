package com.brinetia.ui.text

import androidx.compose.ui.platform.UriHandler

internal class UriOpenLambda(): (String) -> Unit {
    // Always null here, so opening a link fails.
    private val uriHandler: UriHandler? = null
    override fun invoke(value: String) {
        uriHandler!!.openUri(value)
    }
}
