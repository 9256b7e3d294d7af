package com.brinetia.hex

/**
 * Java callers passing null fail Kotlin's parameter null check first.
 */
object MessageChecks {
    // Only enforces a non-null message; nothing else is done with it
    @JvmStatic
    fun checkMessageNotNull(message: String) {
    }
}
