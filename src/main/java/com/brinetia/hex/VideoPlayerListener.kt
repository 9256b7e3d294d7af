/*
 * Relays ExoPlayer listener events into the Compose state holders and the playing callback it was
 * built with, and rewinds the player once playback ends.
 */
package com.brinetia.hex

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.brinetia.ui.view.video.setStateFlag
import com.brinetia.ui.view.video.setTrue

internal class VideoPlayerListener(
    private val loadingState: MutableState<Boolean>,
    private val playingCallback: (Boolean) -> Unit,
    private val playingState: MutableState<Boolean>,
    private val startedState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val player: ExoPlayer,
) : Player.Listener {

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        loadingState.setStateFlag(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        playingCallback(isPlaying)
        playingState.setStateFlag(isPlaying)
        // Started is only ever raised here, so once playback has begun it stays set for the life
        // of this listener.
        if (isPlaying) {
            startedState.setTrue()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_ENDED) {
            // Seeking to 0 and then pausing leaves the video paused at its start instead of in the
            // ended state, so playing it again starts from the beginning.
            player.seekTo(0)
            player.pause()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Errors are only flagged here. They are never cleared, and playback is not restarted.
        errorState.setStateFlag(true)
    }
}
