/*
 * Holds two optional private Int values, content and contentDescription, each null unless given.
 */
package com.brinetia.hex

data class PainterResource(
    private val content: Int? = null,
    private val contentDescription: Int? = null)
