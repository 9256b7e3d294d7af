package com.brinetia.hex.view.compose.progress

/**
 * Supplies a fixed string.
 */
private class StringSupplier(
    private val invokeResult: String
) : () -> String {
    /**
     * Returns the same string on every call; nothing is computed lazily.
     */
    override fun invoke(): String = invokeResult
}
