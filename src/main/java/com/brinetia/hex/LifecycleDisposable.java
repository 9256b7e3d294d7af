/*
 * Returned from a Compose DisposableEffect so that, when the effect leaves composition, the
 * observer is removed from its owner's lifecycle.
 */
package com.brinetia.hex;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDisposable implements DisposableEffectResult {
	public final LifecycleOwner lifecycleOwner;
	public final LifecycleEventObserver observer;
	
	public LifecycleDisposable(LifecycleOwner lifecycleOwner, LifecycleEventObserver observer) {
		super();
		this.lifecycleOwner = lifecycleOwner;
		this.observer = observer;
	}
	
	@Override
	public final void dispose() {
		// Removes the exact observer instance stored at construction; removing a different
		// instance would leave the registered observer in place.
		this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
	}
}
