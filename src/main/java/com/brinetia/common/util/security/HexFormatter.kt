package com.brinetia.common.util.security

/**
 * Function to format bytes into a hex string.
 */
internal class HexFormatter private constructor() : Function1<Byte, String> {
    override fun invoke(p1: Byte): String {
        // Pads to two lowercase digits: 10 gives "0a", and -1 gives "ff".
        return String.format("%02x", p1)
    }

    companion object {
        val INSTANCE = HexFormatter()
    }
}
