/*
 * Holds at most one DailySession and feeds it only with ended play sessions. The first such
 * session creates it, and later ones add to it only when their name equals its pid.
 * takeCurrentSession hands the session out and clears it.
 */
package com.brinetia.hex

object DailySessionTracker {

    var currentSession: DailySession? = null

    fun trackPlaySession(playSession: PlaySession) {
        if (!playSession.isEnded) {
            return
        }

        when (currentSession) {
            null -> currentSession = playSession.toDailySession()
            else -> {
                if (currentSession!!.pid == playSession.name) {
                    currentSession?.addPlaySession(playSession)
                }
            }
        }
    }

    fun takeCurrentSession(): DailySession? {
        val session = currentSession
        currentSession = null
        return session
    }
}
