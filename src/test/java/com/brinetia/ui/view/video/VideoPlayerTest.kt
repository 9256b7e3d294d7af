package com.brinetia.ui.view.video

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** A 5 s, 8 kHz mono 16-bit PCM WAV file: media ExoPlayer can read without a network. */
    private fun wavFile(): File {
        val samples = 8000 * 5
        val b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { b.putShort((Math.sin(it / 4.0) * 8000).toInt().toShort()) }
        return File.createTempFile("clip", ".wav").apply { writeBytes(b.array()); deleteOnExit() }
    }

    private fun View.findPlayer(): ExoPlayer? = when (this) {
        is PlayerView -> player as ExoPlayer?
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findPlayer() }
        else -> null
    }

    /** Runs the looper clock (ExoPlayer's playback thread waits on it) until [done] or 10 s of it. */
    private fun runUntil(done: () -> Boolean) {
        repeat(1000) {
            rule.waitForIdle()
            if (done()) return
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
    }

    @Test
    fun togglesPlayAndMuteOnItsPlayer() {
        val url = wavFile().toURI().toString()
        val playing = mutableListOf<Boolean>()
        val muted = mutableListOf<Boolean>()
        rule.setContent {
            VideoPlayer(url, Modifier.size(200.dp), looping = true, onPlayPause = { playing += it }, onMuteChange = { muted += it })
        }
        val player = rule.activity.window.decorView.findPlayer()!!
        assertEquals(0f, player.volume)
        assertFalse(player.playWhenReady)

        // the play button (drawn over the video while it is not playing) starts playback
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        assertTrue(player.playWhenReady)
        runUntil { player.isPlaying }
        assertTrue(player.isPlaying)

        // the volume button appears while playing and toggles the player's volume
        rule.onNodeWithContentDescription("Mute").performClick()
        assertEquals(1f, player.volume)
        rule.onNodeWithContentDescription("Unmute").performClick()
        assertEquals(0f, player.volume)
        assertEquals(listOf(true, false, true), muted)

        // a tap on the video pauses it
        rule.onAllNodes(hasClickAction()).onFirst().performClick()
        assertFalse(player.playWhenReady)
        runUntil { !player.isPlaying }
        assertEquals(true, playing.first())
        assertEquals(false, playing.last())
    }

    @Test
    fun keepsTheUnmuteAcrossPauseAndPlay() {
        val url = wavFile().toURI().toString()
        rule.setContent { VideoPlayer(url, Modifier.size(200.dp), looping = true) }
        val player = rule.activity.window.decorView.findPlayer()!!
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        runUntil { player.isPlaying }
        rule.onNodeWithContentDescription("Mute").performClick()
        rule.onAllNodes(hasClickAction()).onFirst().performClick()
        runUntil { !player.isPlaying }
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        runUntil { player.isPlaying }
        assertEquals(1f, player.volume)
    }
}
