package com.brinetia.hex

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.di.InstallGate
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager

class TimeTrackingProvider : InstallGate {

    /** The game whose play time is tracked. */
    var currentGame: Game? = null

    /** When [update] last ran ([System.currentTimeMillis]). */
    var lastUpdate: Long = 0L

    /** The tracked game and when it was last updated. */
    fun loadCurrentGame(): Pair<Game?, Long> = Pair(currentGame, lastUpdate)

    /** Drops the tracked game once it is no longer installed, and stamps the update. */
    suspend fun update(context: Context) {
        // Copied to a local so the null check smart-casts; the property can be reassigned while
        // the install check suspends.
        val game = currentGame
        if (game != null && !InstalledAppManager.isGameInstalled(context, game, true)) {
            currentGame = null
        }
        // Stamped on every run, even when the game stays tracked or none is set.
        lastUpdate = System.currentTimeMillis()
    }

    override fun initialize(context: Context) {
        throw NullPointerException()
    }

    fun getTrackingId(): String {
        throw NullPointerException()
    }

    fun getTrackingState(): Any {
        throw NullPointerException()
    }

}
