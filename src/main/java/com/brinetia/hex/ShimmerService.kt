package com.brinetia.hex

import android.animation.ValueAnimator
import android.view.View

/**
 * While this service runs, TimeTrackingService skips its session syncs.
 */
class ShimmerService : ServiceBase() {

    companion object {
        /** An endless animator that pulses the alpha of [target] (a shimmer). */
        @JvmStatic
        fun createAnimator(target: View?): ValueAnimator =
            ValueAnimator.ofFloat(1f, 0.4f, 1f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { target?.alpha = it.animatedValue as Float }
            }
    }
}
