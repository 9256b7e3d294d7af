/*
 * Holds one extra text style; toString prints it in data class form.
 */
package com.brinetia.hex

import androidx.compose.ui.text.TextStyle

data class ExtendedTypography(
    val button2: TextStyle
) {
    override fun toString(): String {
        return "ExtendedTypography(" +
            "button2=$button2" +
            ")"
    }
}
