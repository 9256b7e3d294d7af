package com.brinetia.hex

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Null-safe readers for org.json objects. A missing key, a JSON null or a null object gives the default
 * ("" for strings, 0 for numbers, false for booleans, an empty array). The key/object order of a reader
 * does not change its result.
 */
object JsonUtils {

    fun optString(json: JSONObject?, key: String): String = optString(key, json)

    fun optString(key: String, json: JSONObject?): String =
        if (json == null || json.isNull(key)) "" else json.optString(key, "")

    /** The string at [key], or null when it is missing or empty. */
    fun optNonEmptyString(key: String, json: JSONObject?): String? =
        optString(key, json).ifEmpty { null }

    fun optInt(key: String, json: JSONObject?): Int = optIntOr(json, key, 0)

    fun optIntOr(json: JSONObject?, key: String, default: Int): Int =
        if (json == null || json.isNull(key)) default else json.optInt(key, default)

    fun optLongOr(json: JSONObject?, key: String, default: Long): Long =
        if (json == null || json.isNull(key)) default else json.optLong(key, default)

    fun optDouble(key: String, json: JSONObject?): Double =
        if (json == null || json.isNull(key)) 0.0 else json.optDouble(key, 0.0)

    fun optBoolean(key: String, json: JSONObject?): Boolean = optBooleanOr(json, key, false)

    fun optBooleanOr(json: JSONObject?, key: String, default: Boolean): Boolean =
        if (json == null || json.isNull(key)) default else json.optBoolean(key, default)

    fun optJsonObject(key: String, json: JSONObject?): JSONObject? = json?.optJSONObject(key)

    /** The array at [key], or an empty array. */
    fun getJsonArray(key: String, json: JSONObject?): JSONArray = json?.optJSONArray(key) ?: JSONArray()

    fun optStringAt(array: JSONArray, index: Int): String =
        if (array.isNull(index)) "" else array.optString(index, "")

    /** Every entry of [array] as a string (JSON nulls as ""). */
    fun toStringList(array: JSONArray): List<String> = List(array.length()) { optStringAt(array, it) }

    /** Parses [json] into an object, or null when it is not a JSON object. */
    fun toJsonObject(json: String?): JSONObject? =
        if (json == null) null else try { JSONObject(json) } catch (e: JSONException) { null }
}

/** This object as a JSONObject, through [GsonJsonUtils.toJsonObject]. */
fun Any?.toJsonObject(): JSONObject = GsonJsonUtils.toJsonObject(this)
