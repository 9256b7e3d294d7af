/*
 * Shows an ExoPlayer video inside a Compose Box, with an optional play button, a mute toggle and a
 * placeholder image that fades out. VideoPlayer builds one player per composition and hands its
 * remembered loading, playing, begun and error states to a VideoPlayerListener attached to that
 * player. The overlays are derived from those states on each recomposition. Lifecycle pause and
 * resume events stop playback and restart it only if it had been playing. Controls and
 * MuteIconButton act directly on the same player, which is released when VideoPlayer leaves
 * composition.
 */
package com.brinetia.ui.view.video

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.brinetia.hex.MediaType
import com.brinetia.hex.R
import com.brinetia.hex.VideoPlayerListener
import com.brinetia.hex.TimeConversions.secondsToMillis
import com.brinetia.ui.lifecycle.ListenTo
import com.brinetia.ui.view.drawable.PlayButton

@Composable
fun VideoPlayer(
    url: String,
    modifier: Modifier = Modifier,
    placeHolder: Painter? = null,
    autoPlay: Boolean = false,
    muted: Boolean = true,
    looping: Boolean = false,
    showControls: Boolean = true,
    mediaTypes: List<MediaType> = listOf(MediaType.VIDEO, MediaType.AUDIO),
    onPlayPause: (Boolean) -> Unit = {},
    onMuteChange: (Boolean) -> Unit = {},
    onFullscreenChange: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    val begunPlaying = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(true) }
    val isPlaying = remember { mutableStateOf(false) }
    // Records at ON_PAUSE whether playback was running, so that ON_RESUME restarts only a video
    // that had been playing.
    val playPause = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf(false) }

    // Built once per composition because remember has no keys, so autoPlay, muted and looping are
    // applied here only on the first build; a later url change goes through the LaunchedEffect
    // below.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            if (autoPlay) playWhenReady = true
            if (muted) volume = 0f
            if (looping) repeatMode = Player.REPEAT_MODE_ONE
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            addListener(
                VideoPlayerListener(
                    isLoading,
                    onPlayPause,
                    isPlaying,
                    begunPlaying,
                    error,
                    this
                ),
            )
        }
    }

    // Start buffering and preparing the media item when the media changes
    LaunchedEffect(url) {
        // Clears the error flag so the placeholder condition again follows the loading state for
        // the new item rather than staying up from an earlier failure.
        error.value = false
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }

    val playerControl: (Boolean) -> Unit = { play ->
        if (play) player.play() else player.pause()
    }

    // Remember whether the video was playing so it can resume after the app comes back
    ListenTo(
        event = Lifecycle.Event.ON_PAUSE,
        callback = {
            playPause.value = isPlaying.value
            playerControl(false)
        },
    )
    ListenTo(
        event = Lifecycle.Event.ON_RESUME,
        callback = {
            if (playPause.value) playerControl(true)
        },
    )
    // Also runs on first composition, so with autoPlay false the player is paused explicitly; when
    // autoPlay later changes, playback starts or stops to match.
    LaunchedEffect(autoPlay) { playerControl(autoPlay) }

    // Inverts the current state: if isPlaying is true, the player pauses and onPlayPause receives
    // false.
    val togglePlay = {
        val play = !isPlaying.value
        playerControl(play)
        onPlayPause(play)
    }

    // Without AUDIO there is no mute button, so volume follows muted directly on every
    // recomposition.
    if (!mediaTypes.contains(MediaType.AUDIO)) {
        player.volume = if (muted) 0f else 1f
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    this.player = player
                    // Hides PlayerView's built-in controls, so only the Compose overlays and the
                    // click-to-toggle modifier control playback.
                    useController = false
                }
            },
            modifier = Modifier.clickable(
                enabled = showControls,
                onClick = { togglePlay() }
            ),
        )

        // Keyed on Unit, so it runs once and releases the player only when this content leaves
        // composition; the remembered player must not be used after that.
        DisposableEffect(Unit) {
            onDispose { player.release() }
        }

        if (showControls) {
            Controls(
                mediaTypes, isPlaying.value, muted,
                player, togglePlay, onMuteChange
            )
        }

        // Shown while loading before playback has ever begun, or on error. Once begunPlaying is
        // true, a later rebuffer alone does not bring the placeholder back.
        LoadingPlaceholder(
            placeHolder,
            (!isPlaying.value && isLoading.value && !begunPlaying.value) || error.value,
        )
    }
}

@Composable
private fun BoxScope.Controls(
    mediaTypes: List<MediaType>,
    isPlaying: Boolean,
    muted: Boolean,
    player: ExoPlayer,
    togglePlay: () -> Unit,
    onMuteChange: (Boolean) -> Unit
) {
    // The play button appears only for video content and only while paused, so it disappears as
    // soon as playback starts.
    if (mediaTypes.contains(MediaType.VIDEO) && !isPlaying) {
        PlayButton(
            modifier = Modifier.clickable(
                onClick = { togglePlay() }
            )
        )
    }

    if (mediaTypes.contains(MediaType.AUDIO)) {
        MuteIconButton(player, muted, isPlaying, onMuteChange)
    }
}

@Composable
private fun BoxScope.MuteIconButton(
    player: ExoPlayer,
    muted: Boolean,
    isPlaying: Boolean,
    onMuteChange: (Boolean) -> Unit = {}
) {
    // Local copy of the mute state, so clicks can change it without the caller changing muted.
    val isMuted = remember { mutableStateOf(muted) }
    val resource = if (isMuted.value) R.drawable.ui_icon_volume_off else R.drawable.ui_icon_volume_on

    val toggleMute: (Boolean) -> Unit = { mute ->
        player.volume = if (mute) 0f else 1f
        isMuted.value = mute
        onMuteChange(mute)
    }

    // Runs on first composition and whenever the caller changes muted. This sets the volume and
    // reports onMuteChange(muted), overriding any earlier click.
    LaunchedEffect(key1 = muted) {
        toggleMute(muted)
    }

    // The icon is drawn only while playing, so a paused video shows no mute control.
    if (isPlaying) Image(
        painter = painterResource(id = resource),
        contentDescription = if (isMuted.value) "Mute" else "Unmute",
        modifier = Modifier
            .size(50.dp)
            .align(Alignment.BottomEnd)
            .padding(end = 10.dp, bottom = 10.dp)
            .clickable(
                onClick = { toggleMute(!isMuted.value) }
            ),
    )
}

@Composable
private fun LoadingPlaceholder(
    placeHolder: Painter?,
    isLoading: Boolean
) {
    // Requires a non-null placeholder. On hiding, it fades out over one second, converted to
    // milliseconds.
    AnimatedVisibility(
        visible = isLoading && placeHolder != null,
        exit = fadeOut(
            animationSpec = tween(durationMillis = secondsToMillis(1).toInt())
        ),
        content = {
            placeHolder?.let {
                Image(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    )
}
