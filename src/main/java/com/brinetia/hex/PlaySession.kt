/*
 * Times one play session with SystemClock.elapsedRealtime, which counts from boot and ignores
 * wall-clock changes. An end time of 0 means the session is still running. end stamps the end time
 * only once, and close does the same.
 */
package com.brinetia.hex

import android.os.SystemClock

class PlaySession(
    var name: String
) {

    var startTime: Long = SystemClock.elapsedRealtime()

    var endTime: Long = 0

    constructor(playSession: PlaySession) : this(name = playSession.name) {
        startTime = playSession.startTime
        endTime = playSession.endTime
    }

    val duration: Long
        get() = (if (endTime == 0L) SystemClock.elapsedRealtime() - startTime else endTime - startTime)

    val isEnded: Boolean
        get() = endTime != 0L

    fun end() {
        if (endTime != 0L) return
        endTime = SystemClock.elapsedRealtime()
    }

    fun toDailySession() = DailySession(this)

    /** Ends the session for good (as [end]: a session ends once). */
    fun close() = end()
}
