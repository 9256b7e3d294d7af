/*
 * Cancels the countdown held in a Compose state when the DisposableEffect that returned this
 * object leaves composition.
 */
package com.brinetia.hex;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import com.brinetia.ui.time.CountDownKt;

public final class TimerDisposable implements DisposableEffectResult {
	public final MutableState timerState;
	
	public TimerDisposable(MutableState timerState) {
		super();
		this.timerState = timerState;
	}
	
	@Override
	public final void dispose() {
		// The state is read at dispose time, so whichever countdown it holds at that moment is the
		// one cancelled.
		CountDownKt.getCountDownState(timerState).cancel();
	}
}
