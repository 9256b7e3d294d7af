// Stands in for the Oblatec ad SDK's retry actions (io.oblatec.sdk: RetryOnEmptyPayload, RetryOnMissingMediaFile, RetryOnNetworkError), which are not served.
package io.oblatec.sdk

import io.oblatec.internal.h1.RetryAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Once the bids kept coming without a payload: reports an invalid ad and ends the fetch. */
class RetryOnEmptyPayload(private val loader: AdLoader, private val scope: CoroutineScope) : RetryAction {
    override fun giveUp() {
        loader.reportError(AdLoader.ERROR_INVALID_AD)
        scope.cancel()
    }
}

/** Once the bids kept coming without a media file: reports an invalid ad and ends the fetch. */
class RetryOnMissingMediaFile(private val loader: AdLoader, private val scope: CoroutineScope) : RetryAction {
    override fun giveUp() {
        loader.reportError(AdLoader.ERROR_INVALID_AD)
        scope.cancel()
    }
}

/** Once the server stayed unreachable: reports a network error and ends the fetch. */
class RetryOnNetworkError(private val loader: AdLoader, private val scope: CoroutineScope) : RetryAction {
    override fun giveUp() {
        loader.reportError(AdLoader.ERROR_NETWORK)
        scope.cancel()
    }
}
