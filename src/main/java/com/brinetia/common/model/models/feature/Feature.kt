package com.brinetia.common.model.models.feature

import android.content.Context
import com.google.gson.Gson
import com.brinetia.hex.JsonUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * This class contains the information of a single feature.
 */
data class Feature (
    val name: String,
    val enabled: Boolean,
    internal val params: JSONObject = JSONObject(),
    val segment: String = ""
) {

    /**
     * Returns the parameter if it's present and it's a boolean, or the [default] value if it isn't.
     */
    fun getBooleanParam(paramName: String, default: Boolean = false): Boolean {
        return JsonUtils.optBooleanOr(params, paramName, default)
    }

    /**
     * Returns true if [paramName] is present and greater than 0, otherwise false.
     */
    fun getBooleanFromIntParam(paramName: String): Boolean {
        return JsonUtils.optInt(paramName, params) > 0
    }

    /**
     * Returns the parameter if it's present and it's a Int, or the [default] value if it isn't.
     */
    @JvmOverloads
    fun getIntParam(paramName: String, default: Int = 0): Int {
        return JsonUtils.optIntOr(params, paramName, default)
    }

    /**
     * Returns the parameter if it's present and it's a Long, or the [default] (0) value if it isn't.
     */
    fun getLongParam(paramName: String, default: Long = 0): Long {
        return JsonUtils.optLongOr(params, paramName, default)
    }

    /**
     * Returns the parameter if it's present and it's a String, or null otherwise.
     */
    fun getStringParam(paramName: String): String? {
        return JsonUtils.optString(params, paramName)
    }

    /**
     * Returns a parameter string from a string resource Id.
     */
    fun getStringById(context: Context, resId: Int) : String {
        // The param is looked up by the resource's entry name, and the resource text is the
        // fallback.
        val paramName = context.resources.getResourceEntryName(resId)
        val defaultValue = context.getString(resId)
        return getStringOrDefault(paramName, defaultValue)
    }

    /**
     * Returns the parameter if it's present and it's a String, or the [default] string value if it isn't.
     */
    fun getStringOrDefault(paramName: String, default: String): String {
        // if this feature is not enabled, return the default param
        if (!enabled) return default
        // otherwise check if the param value is specified and non-empty
        return JsonUtils.optNonEmptyString(paramName, params) ?: default
    }

    /**
     * Returns the parameter if it's present and it's an Integer Collection, or []
     * if it isn't. Entries that can't be parsed become [UNPARSEABLE_INTEGER].
     */
    fun getIntegerList(paramName: String): List<Int> =
        JsonUtils.getJsonArray(paramName, params).let {
            JsonUtils
                .toStringList(it)
                .map {
                    // Parsing through Float accepts decimals and truncates them, so "2.7" becomes
                    // 2. Text such as "abc" becomes UNPARSEABLE_INTEGER.
                    it.toFloatOrNull()?.toInt() ?: UNPARSEABLE_INTEGER
                }
        }

    /**
     * Returns the parameter specified by [paramName] as a Set of Strings if the parameter exists and contains
     * values. Otherwise it returns an empty Set.
     *
     * @param paramName A String with the name of the parameter.
     * @param uppercase If true, applies to the resulting strings uppercase().
     */
    fun getStringSetFromListParam(paramName: String, uppercase: Boolean = false): Set<String> {
        // The param must be an object holding a "values" array, for example {"values":["a","b"]}.
        return JsonUtils.getJsonArray("values",
            JsonUtils.optJsonObject(paramName, params)
        ).let {
            val result = JsonUtils.toStringList(it)
            // Duplicate entries collapse into one. Locale.US keeps the uppercasing the same
            // whatever the device locale is.
            if (uppercase) result.map { it.uppercase(Locale.US) }.toSet() else result.toSet()
        }
    }

    /**
     * Returns the parameter if it's present and it's a JSON object, or null if it isn't.
     */
    fun getObjectParam(paramName: String): JSONObject? {
        return try {
            // Gson serializes the JSONObject through its fields, so the values sit under
            // "nameValuePairs". A missing param makes params.get throw JSONException, which
            // returns null.
            JsonUtils.optJsonObject("nameValuePairs",
                JsonUtils.toJsonObject(Gson().toJson(params.get(paramName)))
            )
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Returns the JSONObject that contains all the parameters of this Feature.
     */
    @Deprecated(
        message = "Access feature params only with the methods on the Feature class",
        replaceWith = ReplaceWith("params")
    )
    fun getParams(): JSONObject {
        return params
    }

    /**
     * Returns true if no params in this Feature.
     */
    fun isEmpty(): Boolean {
        // Only params are counted, so an enabled feature with no params is still empty.
        return params.length() == 0
    }

    companion object {
        /**
         * This value cannot be told apart from a real -1 entry in the list.
         */
        private const val UNPARSEABLE_INTEGER = -1
    }

}
