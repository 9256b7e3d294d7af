/*
 * Effect factory for DisposableEffect that ignores its scope and returns a PlayerDisposable built
 * around the given player.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.DisposableEffectScope
import com.google.android.exoplayer2.ExoPlayer
import com.brinetia.hex.PlayerDisposable

private class PlayerDisposableEffect(
    private val player: ExoPlayer,
) : (DisposableEffectScope) -> PlayerDisposable {
    override fun invoke(scope: DisposableEffectScope) = PlayerDisposable(player)
}
