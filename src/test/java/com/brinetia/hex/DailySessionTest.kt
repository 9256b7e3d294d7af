package com.brinetia.hex

import android.os.SystemClock
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailySessionTest {

    private fun playedFor(seconds: Long, ended: Boolean = true) = PlaySession("com.brinetia.game").also {
        SystemClock.sleep(seconds * 1000)
        if (ended) it.end()
    }

    // The session was last touched yesterday, as after a night in between
    private fun DailySession.lastSeenYesterday() = DailySession::class.java.getDeclaredField("calendar").let {
        it.isAccessible = true
        it.set(this, Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) })
    }

    @Test
    fun addsEndedSessionsOfTheDayAndStartsOverOnANewDay() {
        val session = playedFor(2).toDailySession()
        session.addPlaySession(playedFor(3)).addPlaySession(playedFor(7, ended = false))
        assertEquals(5_000L, session.getDailyTime())

        session.lastSeenYesterday()
        assertEquals(0L, session.getDailyTime())

        session.addPlaySession(playedFor(1))
        session.lastSeenYesterday()
        session.addPlaySession(playedFor(4))
        assertEquals(4_000L, session.getDailyTime())
    }
}
