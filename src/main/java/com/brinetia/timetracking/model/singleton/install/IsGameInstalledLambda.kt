/*
 * Captures a Context, a Game and a userPresent flag. When invoked, it suspends and returns
 * InstalledAppManager.isGameInstalled for those values, typed as Any?.
 */
package com.brinetia.timetracking.model.singleton.install

import android.content.Context
import com.brinetia.common.model.models.game.Game

internal class IsGameInstalledLambda(
    private val context: Context?,
    private val game: Game?,
    private val userPresent: Boolean
) {
    suspend operator fun invoke(): Any? {
        return InstalledAppManager.isGameInstalled(context, game, userPresent)
    }
}
