/*
 * Follows a pointer's vertical speed with a VelocityTracker that ACTION_DOWN creates or resets. On
 * ACTION_MOVE, a speed above -100 dp per second returns false. Faster upward moves, and ACTION_UP,
 * reach ShimmerService.createAnimator.
 */
package com.brinetia.hex

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View

class VelocityTouchListener : View.OnTouchListener {
    var velocityTracker: VelocityTracker? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reuses one tracker across gestures: it is cleared if present and obtained
                // otherwise.
                velocityTracker?.clear() ?: run { velocityTracker = VelocityTracker.obtain() }
                velocityTracker?.addMovement(event)
                throw NullPointerException()
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.let { velocityTracker ->
                    velocityTracker.addMovement(event)
                    velocityTracker.computeCurrentVelocity(1000)
                    val speed = velocityTracker.getYVelocity(event.getPointerId(event.actionIndex))

                    // Units of 1000 give pixels per second, and dividing by density gives dp per
                    // second. For example, -240 px/s at density 3 is -80, which returns false.
                    if (speed / v.resources.displayMetrics.density > -100) return false
                }

                ShimmerService.createAnimator(null)
                throw NullPointerException()
            }

            MotionEvent.ACTION_UP -> {
                ShimmerService.createAnimator(null)
                throw NullPointerException()
            }

            else -> return false
        }
    }
}
