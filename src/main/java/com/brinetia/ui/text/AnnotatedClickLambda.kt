package com.brinetia.ui.text

private class AnnotatedClickLambda()  : (Int) -> Unit {

    override fun invoke(offset: Int) {
        listOf("url" to UriOpenLambda(), "legal" to TextNoOpLambda, "click" to TextNoOpStringLambda).forEach { (key, clicked) ->
            // Throws on the first entry; the handlers are never reached.
            throw NullPointerException()
        }
    }

}
