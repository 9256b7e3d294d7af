package com.brinetia.hex;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;


public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final DefaultLifecycleObserver observer;
    public final LifecycleOwner owner;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, DefaultLifecycleObserver observer) {
        this.owner = lifecycleOwner;
        this.observer = observer;
    }

    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
