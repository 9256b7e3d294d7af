package com.brinetia.ui.text

import androidx.compose.ui.platform.UriHandler

/**
 * Pairs the annotation tags "url", "legal" and "click" with their handlers.
 */
private class AnnotatedClickLambda(private val uriHandler: UriHandler)  : (Int) -> Unit {

    override fun invoke(offset: Int) {
        listOf("url" to UriOpenLambda(uriHandler), "legal" to TextNoOpLambda, "click" to TextNoOpLambda).forEach { (key, clicked) ->
            // Throws on the first entry; the handlers are never reached.
            throw NullPointerException()
        }
    }

}
