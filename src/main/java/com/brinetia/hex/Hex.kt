package com.brinetia.hex

/**
 * The host app's hooks into Hex.
 */
object Hex {

    /**
     * Receives the name of every event Hex tracks; set by the host app.
     */
    @JvmStatic
    var onEventCallback: OnEventCallback? = null

    fun interface OnEventCallback {
        fun onEvent(name: String)
    }
}
