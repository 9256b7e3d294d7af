// Stands in for the Oblatec ad SDK's ad loader (io.oblatec.sdk.AdLoader and its listener), which is not served.
package io.oblatec.sdk

import com.google.gson.JsonParser
import io.oblatec.internal.l1.LoadedAd
import io.oblatec.internal.z1.Logger
import okhttp3.Headers
import okhttp3.ResponseBody

/** Told when an ad is loaded or cannot be. */
interface AdLoaderListener {
    fun onAdLoaded(loader: AdLoader, ad: LoadedAd)
    fun onAdLoadingError(loader: AdLoader, code: Int)
}

/**
 * Loads ads from the Oblatec ad server at [baseUrl] (the setting; the tests point it at the stand-in server).
 * Error codes: [ERROR_NETWORK], [ERROR_INVALID_AD], 8003 (server error), 8004 (no ad), and the codes of the
 * server's error bodies.
 */
class AdLoader(baseUrl: String = DEFAULT_BASE_URL) {

    val apiProvider = ApiProvider(baseUrl)

    /** Set while a newer load waits on the running fetch; that fetch's ad is then dropped and fetched again. */
    @Volatile
    var fetchPending = false

    var listener: AdLoaderListener? = null

    /** The placement config the server sent with an ad (headers X-OBLATEC-PLACEMENT-TYPE, X-OBLATEC-REFRESH-INTERVAL). */
    fun parsePlacementConfig(headers: Headers): PlacementConfig =
        PlacementConfig(
            headers["X-OBLATEC-PLACEMENT-TYPE"] ?: "",
            headers["X-OBLATEC-REFRESH-INTERVAL"]?.toIntOrNull() ?: 0,
        )

    /** Reports the error of a rejected request: the "code" of its JSON body, or 8003 when the body has none. */
    fun handleError(errorBody: ResponseBody?) {
        val body = errorBody?.use { it.string() }.orEmpty()
        var code = 8003
        var message = body
        try {
            val error = JsonParser.parseString(body).asJsonObject
            code = error.get("code").asInt
            message = error.get("message").asString
        } catch (e: Exception) {
            // not the server's error object: the code stays 8003
        }
        Logger.w("Ad request rejected ($code): $message")
        reportError(code)
    }

    fun reportError(code: Int) {
        Logger.w("Ad loading failed with $code")
        listener?.onAdLoadingError(this, code)
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://ads.oblatec.io/"

        /** The network stayed unreachable through every retry. */
        const val ERROR_NETWORK = 8001

        /** The server's bids stayed unusable (no payload or no media file) through every retry. */
        const val ERROR_INVALID_AD = 8002
    }
}
