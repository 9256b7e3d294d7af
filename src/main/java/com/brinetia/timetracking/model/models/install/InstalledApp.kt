/*
 * Models one app's install record: its package name, its install state, and usage times and
 * counters that stay at -1 until set. A record can copy its usage fields from another record and
 * write its positive values to a compact JSON object.
 */
package com.brinetia.timetracking.model.models.install

import org.json.JSONException
import org.json.JSONObject

class InstalledApp {
    var packageName: String
    var state: InstallState
    var createdAt: Long = System.currentTimeMillis()
    /**
     * Starts as an empty string, not null; toJson leaves out both null and empty values.
     */
    var objectId: String? = ""
    /**
     * A value of -1 means "not set". toJson writes a time or counter only when it is greater than
     * zero.
     */
    var firstPlay: Long = -1L
    var day1Time: Long = -1L
    var day7Time: Long = -1L
    var day30Time: Long = -1L
    var timestamp: Long = System.currentTimeMillis()
    var launchCount = -1
    var lastUpdate: Long = -1L

    companion object {}

    enum class InstallState {
        INSTALLED, UNKNOWN, REMOVED
    }

    constructor(name: String, state: InstallState) {
        this.packageName = name
        this.state = state
    }

    /**
     * Sets timestamp to 0, so toJson leaves out "stamp" for this record until a later copyFrom or
     * assignment sets it.
     */
    constructor(name: String, objectId: String?) : this(name, InstallState.UNKNOWN) {
        this.objectId = objectId
        // apps created with an object id start without a timestamp
        this.timestamp = 0
    }

    constructor(packageName: String) : this(packageName, InstallState.UNKNOWN)



    /**
     * Copies only the usage times and counters. packageName, state, objectId and createdAt keep
     * their own values.
     */
    fun copyFrom(installedApp: InstalledApp) {
        day1Time = installedApp.day1Time
        day7Time = installedApp.day7Time
        day30Time = installedApp.day30Time
        timestamp = installedApp.timestamp
        launchCount = installedApp.launchCount
        lastUpdate = installedApp.lastUpdate
        firstPlay = installedApp.firstPlay
    }

    /**
     * packageName and state never appear in the output. Example: InstalledApp("x") has every field
     * at -1 except timestamp, so the result holds only "stamp". A JSONException returns null
     * instead of a partial object.
     */
    fun toJson(): JSONObject? {
        val json = JSONObject()
        try {
            if (launchCount > 0) {
                json.put("lc",launchCount)
            }
            if (lastUpdate > 0) {
                json.put("lu",lastUpdate )
            }
            if (firstPlay > 0) {
                json.put("fp",firstPlay)
            }
            if (objectId != null && objectId != "") {
                json.put("oid", objectId)
            }
            if (day1Time > 0) {
                json.put("d1", day1Time)
            }
            if (day7Time > 0) {
                json.put("d7", day7Time)
            }
            if (day30Time > 0) {
                json.put("d30",day30Time)
            }
            if (timestamp > 0) {
                json.put("stamp", timestamp)
            }
        } catch (e: JSONException) {
            return null
        }
        return json
    }
}
