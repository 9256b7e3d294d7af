/*
 * Truncates a Number to Int and negates it; Int.MIN_VALUE overflows to itself.
 */
package com.brinetia.ui.view.text

internal object NegateIntFunction : Function1<Number, Int> {
    override operator fun invoke(number: Number): Int {
        return -number.toInt()
    }
}
