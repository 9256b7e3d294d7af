/*
 * Adapts Android's CountDownTimer to Kotlin function values: each tick passes the remaining
 * milliseconds to onTick, and completion calls onFinish.
 */
package com.brinetia.hex;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionCountdownTimer extends CountDownTimer {
    public final Function1 onTick;
    public final Function0 onFinish;

    /**
     * Timing is handled by the superclass, so nothing fires until start() is called on the
     * instance.
     */
    public FunctionCountdownTimer(long millisInFuture, long countDownInterval, Function1 onTick, Function0 onFinish) {
        super(millisInFuture, countDownInterval);
        this.onTick = onTick;
        this.onFinish = onFinish;
    }

    @Override
    public final void onFinish() {
        this.onFinish.invoke();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.onTick.invoke(millisUntilFinished);
    }
}
