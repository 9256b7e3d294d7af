// Stands in for the Oblatec ad SDK's ad request and loaded ad (io.oblatec.internal.l1: AdRequest, LoadedAd), which are not served.
package io.oblatec.internal.l1

import io.oblatec.sdk.BidResponse

/**
 * One ad request: its headers (X-OBLATEC-APP-KEY, X-OBLATEC-BUNDLE-ID, X-OBLATEC-PLATFORM, X-OBLATEC-PLACEMENT-TYPE)
 * and its query parameters ("device_input_language" holds the device's input languages, comma-separated).
 */
class AdRequest(
    val headers: Map<String, String>,
    val queryParam: MutableMap<String, String>,
)

/** An ad the server bid with: its payload and media file. */
class LoadedAd(val bidResponse: BidResponse?)
