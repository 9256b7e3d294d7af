/*
 * Text helpers for titles: an ASCII check, cutting a title at its first separator, and shortening
 * text to a character limit and a line limit with a trailing ellipsis.
 */
package com.brinetia.hex

import java.util.regex.Pattern

object TextUtils {
    private const val TITLE_CHAR_LIMIT = 23
    private val asciiPattern = Pattern.compile("^[\\x00-\\x7F]*\$")

    fun isAscii(str: String): Boolean {
        return asciiPattern.matcher(str).find()
    }

    // Keeps only the part of the title before the first dash or colon
    fun trimTitle(title: String): String {
        // Splits in turn on hyphen, en dash, em dash, horizontal bar and colon, keeping the
        // trimmed first piece each time, so "Hex Run - Part 2: Intro" becomes "Hex Run".
        return title.split("-")[0].trim { it <= ' ' }.split("–")[0].trim { it <= ' ' }.split("—")[0].trim { it <= ' ' }.split("―")[0].trim { it <= ' ' }.split(":")[0].trim { it <= ' ' }
    }

    fun truncateText(providedString: String, linesLimit: Int): String {
        var string: String = providedString
        // Text over 22 characters is cut to 22 and given "...", so a 30-character title comes back
        // as 25 characters.
        if (string.length > TITLE_CHAR_LIMIT - 1) {
            string = providedString.substring(0, TITLE_CHAR_LIMIT - 1)
            string += "..."
        }
        val split = string.split(Regex("\r\n|\r|\n"))
        // The line cut runs on the already shortened text. With linesLimit 2, three lines a, b and
        // c become a and then b... on two lines.
        if (split.size > linesLimit) {
            val stringBuilder = StringBuilder()
            for (i in 0 until linesLimit - 1) {
                stringBuilder.append("${split[i]}\n")
            }
            stringBuilder.append("${split[(linesLimit - 1).coerceAtLeast(0)]}...")
            string = stringBuilder.toString()
        }

        return string
    }
}
