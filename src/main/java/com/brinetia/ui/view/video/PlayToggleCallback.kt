/*
 * Click handler that asks onToggleRequest for the opposite of the current playing flag and passes
 * the returned state to onPlayingChanged.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState

private class PlayToggleCallback(
    private val onToggleRequest: (Boolean) -> Boolean,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val isPlaying: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val newPlaying = onToggleRequest(!getStateFlag(isPlaying))
        onPlayingChanged(newPlaying)
    }
}
