package com.brinetia.ui.time

import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult

/** Removes [runnable] from [handler] when the effect leaves. */
internal class HandlerDisposable(
    private val handler: Handler,
    private val runnable: Runnable,
) : DisposableEffectResult {
    override fun dispose() {
        handler.removeCallbacks(runnable)
    }
}
