/*
 * Handler that gives the annotation's string to the UriHandler to open as a URI.
 */
package com.brinetia.ui.text

import androidx.compose.ui.platform.UriHandler

internal class UriOpenLambda(private val uriHandler: UriHandler): (String) -> Unit {
    override fun invoke(value: String) {
        uriHandler.openUri(value)
    }
}
