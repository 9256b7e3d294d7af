// Stands in for the Oblatec ad SDK's logger (io.oblatec.internal.z1.Logger), which is not served.
package io.oblatec.internal.z1

import android.util.Log

/** Warnings of the ad SDK, written to the Android log under the tag "Oblatec". */
object Logger {

    private const val TAG = "Oblatec"

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun w(throwable: Throwable?, message: String?) {
        Log.w(TAG, message ?: throwable?.toString() ?: "", throwable)
    }
}
