package com.brinetia.hex;

import androidx.compose.runtime.DisposableEffectResult;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerDisposable implements DisposableEffectResult {
    public final ExoPlayer player;

    public PlayerDisposable(ExoPlayer exoPlayer) {
        this.player = exoPlayer;
    }

    public final void dispose() {
        this.player.stop();
        this.player.release();
    }
}
