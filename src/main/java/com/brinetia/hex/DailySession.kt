/*
 * Totals the durations of ended play sessions for one pid over the current day. The calendar keeps
 * the day it last looked at. Each read or add moves the calendar to now, and when the day of year
 * has changed, the earlier total is dropped before the read or the add.
 */
package com.brinetia.hex

import java.util.Calendar
import java.util.Date

class DailySession(val pid: String) {

    private var dailyTime: Long = 0
    private var calendar: Calendar = Calendar.getInstance().also { it.time = Date() }

    constructor(playSession: PlaySession) : this(playSession.name) {
        addPlaySession(playSession)
    }

    fun getDailyTime(): Long {
        val prevDay = calendar.get(Calendar.DAY_OF_YEAR)
        calendar.time = Date()
        if (prevDay != calendar.get(Calendar.DAY_OF_YEAR)) {
            dailyTime = 0L
        }

        return dailyTime
    }

    fun addPlaySession(playSession: PlaySession): DailySession {
        if (!playSession.isEnded) {
            return this
        }

        val prevDay = calendar.get(Calendar.DAY_OF_YEAR)
        calendar.time = Date()
        // On the same day, adds of 60_000 and then 30_000 give 90_000. If the day changed between
        // them, the second add leaves 30_000.
        if (prevDay == calendar.get(Calendar.DAY_OF_YEAR)) {
            dailyTime += playSession.duration
        } else {
            dailyTime = playSession.duration
        }

        return this
    }

    companion object
}
