/*
 * Pairs an event name with JSON params that callers may replace, and supports destructuring as val
 * (name, params) = event.
 */
package com.brinetia.hex

import org.json.JSONObject

@Suppress("MemberVisibilityCanBePrivate")
open class AnalyticsEvent internal constructor(val name: String, var params: JSONObject) {
    internal constructor(name: String) : this(name, JSONObject())

    operator fun component1() = name

    operator fun component2() = params
}
