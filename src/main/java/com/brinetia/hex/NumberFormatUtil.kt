/*
 * Formats integers with one cached default-locale NumberFormat, created on first use;
 * NumberFormatter forwards to it.
 */
package com.brinetia.hex

import java.text.NumberFormat

internal object NumberFormatUtil {

    private val numberFormatAvailable = listOf("en", "de", "ko", "fr")

    /**
     * The locale is fixed at first access. For example, in US English 1234567 formats as
     * 1,234,567.
     */
    private var numberFormat: NumberFormat? = null
        get() {
            if (field == null) {
                field = NumberFormat.getInstance()
            }
            return field
        }

    @JvmStatic
    fun formatNumber(number: Int): String {
        return numberFormat!!.format(number)
    }
}

/** The number formatting the animated numbers call; see [NumberFormatUtil.formatNumber]. */
internal object NumberFormatter {

    fun format(number: Int): String = NumberFormatUtil.formatNumber(number)
}
