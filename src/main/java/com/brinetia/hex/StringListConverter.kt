package com.brinetia.hex

import org.json.JSONArray

/**
 * Converts a list of strings to and from the JSON array text Room stores in one column.
 */
object StringListConverter {

    @JvmStatic
    fun toJsonString(list: List<String>?): String? = list?.let { JSONArray(it).toString() }

    /** The strings of the JSON array [json]; empty for null. */
    @JvmStatic
    fun parseStringList(json: String?): List<String> =
        if (json == null) emptyList() else JsonUtils.toStringList(JSONArray(json))
}
