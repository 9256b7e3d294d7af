/*
 * Keeps one process-wide analytics session as an id and a wall-clock start time, both guarded by
 * the object's own monitor. NIL_UUID together with a zero start time means no session is open.
 * startSession discards any session still open, logging it, and then opens a fresh one, while
 * endSession closes the open one.
 */
package com.brinetia.hex

import android.util.Log
import java.util.Calendar
import java.util.UUID

internal object AnalyticsSession {
    private val NIL_UUID = UUID(0L, 0L)

    var sessionId: UUID = NIL_UUID
    var sessionStartTime = 0L

    fun startSession() = synchronized(AnalyticsSession) {
        if (sessionStartTime != 0L || sessionId != NIL_UUID) {
            Log.d("warn", "Found corrupted analytics session $sessionId")
            // The monitor is already held here, and Java monitors are reentrant, so this block
            // re-enters it without waiting.
            synchronized(AnalyticsSession) {
                sessionStartTime = 0L
                sessionId = NIL_UUID
            }
        }
        sessionId = UUID.randomUUID()
        sessionStartTime = Calendar.getInstance().timeInMillis
        Log.d("info", "Started analytics session $sessionId")
    }

    fun endSession() {
        synchronized(AnalyticsSession) {
            // Only the start time is checked, so a second endSession call returns early and logs
            // nothing.
            if (sessionStartTime == 0L) return
            Log.d("info", "Ended analytics session $sessionId")
            synchronized(AnalyticsSession) {
                sessionStartTime = 0L
                sessionId = NIL_UUID
            }
        }
    }
}
