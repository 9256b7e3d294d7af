/*
 * Function object that negates an integer and divides it by four, so 7 maps to -1 and -7 maps to
 * 1.
 */
package com.brinetia.hex.view.compose.progress

internal object NegateQuarter : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = -p1 / 4
}
