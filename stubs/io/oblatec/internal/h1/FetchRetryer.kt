// Stands in for the Oblatec ad SDK's fetch retry policy (io.oblatec.internal.h1.FetchRetryer), which is not served.
package io.oblatec.internal.h1

import io.oblatec.internal.z1.Logger
import kotlinx.coroutines.delay

/** What a retried fetch does once no retry is left. */
interface RetryAction {
    fun giveUp()
}

/**
 * Spaces the retries of one ad fetch: each call waits [initialDelayMillis], doubled on every further retry, and
 * returns so that the caller fetches again; after [maxRetries] retries the next call runs [RetryAction.giveUp] at once.
 */
class FetchRetryer(
    private val maxRetries: Int = 3,
    private val initialDelayMillis: Long = 1_000L,
) {
    private var retries = 0

    suspend fun retryFetch(error: Throwable?, tag: String, action: RetryAction) {
        if (retries >= maxRetries) {
            Logger.w(error, "$tag: no retry left after $retries")
            retries = 0
            action.giveUp()
            return
        }
        val wait = initialDelayMillis shl retries
        retries++
        Logger.w(error, "$tag: retry $retries of $maxRetries in $wait ms")
        delay(wait)
    }
}
