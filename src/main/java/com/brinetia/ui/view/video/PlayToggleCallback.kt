package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import com.brinetia.ui.view.video.getStateFlag as getStateFlagAlt

private class PlayToggleCallback(
    private val onToggleRequest: (Boolean) -> Boolean,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val isPlaying: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val newPlaying = onToggleRequest(!getStateFlagAlt(isPlaying))
        onPlayingChanged(newPlaying)
    }
}
