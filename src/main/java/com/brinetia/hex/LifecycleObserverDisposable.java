package com.brinetia.hex;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brinetia.ui.view.input.ShakeDetectorKt$getShakeLifecycleObserver$1;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final DefaultLifecycleObserver observer;
    public final LifecycleOwner owner;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, ShakeDetectorKt$getShakeLifecycleObserver$1 shakeLifecycleObserver) {
        this.owner = lifecycleOwner;
        this.observer = shakeLifecycleObserver;
    }

    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
