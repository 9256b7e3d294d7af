/*
 * Creates the view that shows the player, with its controls hidden and the video zoomed to fill
 * the frame.
 */
package com.brinetia.ui.view.video

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

private class PlayerViewFactory(
    private val context: Context,
    private val player: ExoPlayer,
) : (Context) -> StyledPlayerView {
    override fun invoke(context: Context): StyledPlayerView {
        // The context passed in is ignored; the view is built from the context given to the
        // constructor.
        return StyledPlayerView(this.context).apply {
            useController = false
            this.player = this@PlayerViewFactory.player
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        }
    }
}
