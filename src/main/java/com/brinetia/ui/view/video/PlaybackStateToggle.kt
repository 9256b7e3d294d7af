/*
 * Decides how a play or pause request acts on the ExoPlayer and returns the playing state that
 * should result.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import com.brinetia.ui.view.video.getStateFlag
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

private class PlaybackStateToggle(
    private val player: ExoPlayer,
    private val isLoaded: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val playWhenReadyState: MutableState<Boolean>,
) : (Boolean) -> Boolean {
    override fun invoke(shouldPlay: Boolean): Boolean {
        return if (shouldPlay && !getStateFlag(isLoaded) && !getStateFlag(isPlaying)) {
            // An ended player is rewound to the start so that play() begins again.
            if (player.playbackState == Player.STATE_ENDED) {
                player.seekTo(0)
            }
            player.play()
            true
        } else if (!shouldPlay && getStateFlag(isPlaying)) {
            player.pause()
            false
        } else if (getStateFlag(isLoaded)) {
            player.playWhenReady = shouldPlay
            writeStateFlag(playWhenReadyState, shouldPlay)
            getStateFlag(isPlaying)
        } else {
            getStateFlag(isPlaying)
        }
    }
}
