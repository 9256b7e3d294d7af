// Stands in for the Oblatec ad SDK's network error mapping (io.oblatec.internal.g1.transformNetworkErrors), which is not served.
package io.oblatec.internal.g1

import io.oblatec.internal.a.Failure
import io.oblatec.internal.a.FetchResult
import java.io.InterruptedIOException
import java.net.SocketException

/**
 * Turns a timed-out call (an [InterruptedIOException], such as a socket or call time-out) into a [SocketException]
 * with the time-out as its cause, so that callers treat it as the network error it is. Any other result is returned as is.
 */
fun <T> transformNetworkErrors(result: FetchResult<T>): FetchResult<T> {
    if (result is Failure && result.error is InterruptedIOException) {
        val error = SocketException(result.error.message ?: "timeout")
        error.initCause(result.error)
        return Failure(error)
    }
    return result
}
