package com.brinetia.hex

/** Colour tokens for the Java views, packed as a Color holds them. */
object ColorTokens {

    @JvmField
    val brandPrimary: Long = BrinetiaPalette.accentBlue.value.toLong()

    @JvmField
    val silverGray: Long = com.brinetia.hex.silverGray
}
