/*
 * Passes msg straight to MessageChecks.checkMessageNotNull; no other work happens.
 */
package com.brinetia.hex

internal object MessageUtils {
    internal fun checkMessage(msg: String) {
        MessageChecks.checkMessageNotNull(msg)
    }
}
