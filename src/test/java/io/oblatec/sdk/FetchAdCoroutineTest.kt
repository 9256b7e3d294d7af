@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.oblatec.sdk

import io.oblatec.internal.h1.FetchRetryer
import io.oblatec.internal.l1.AdRequest
import io.oblatec.internal.l1.LoadedAd
import io.oblatec.server.OblatecAdServer
import java.net.ServerSocket
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FetchAdCoroutineTest {

    private val server = OblatecAdServer(mapOf("key-1" to "com.example.app")).start()

    @After
    fun stop() = server.close()

    private class Events : AdLoaderListener {
        val loaded = mutableListOf<LoadedAd>()
        val errors = mutableListOf<Int>()
        override fun onAdLoaded(loader: AdLoader, ad: LoadedAd) { loaded += ad }
        override fun onAdLoadingError(loader: AdLoader, code: Int) { errors += code }
    }

    // Runs one fetch as AdLoader starts it: in its own coroutine, which the fetch cancels when done
    private fun fetch(
        placement: String = "interstitial",
        appKey: String = "key-1",
        platform: String = "android",
        query: Map<String, String> = emptyMap(),
        baseUrl: String = server.baseUrl,
    ): Events {
        val events = Events()
        val loader = AdLoader(baseUrl).also { it.listener = events }
        val headers = mapOf("X-OBLATEC-APP-KEY" to appKey, "X-OBLATEC-BUNDLE-ID" to "com.example.app",
            "X-OBLATEC-PLATFORM" to platform, "X-OBLATEC-PLACEMENT-TYPE" to placement)
        val request = AdRequest(headers, query.toMutableMap())
        runBlocking { launch { FetchAdCoroutine(FetchRetryer(3, 1), loader, request)(this) }.join() }
        return events
    }

    @Test
    fun loadsTheServersAdWithItsPlacementConfig() {
        val events = fetch(query = mapOf("device_input_language" to "ja,de-DE", "width" to "300"))

        assertEquals(emptyList<Int>(), events.errors)
        val bid = events.loaded.single().bidResponse!!
        assertTrue(bid.payload!!, bid.payload!!.contains("interstitial-de") && bid.payload!!.contains("width=\"300\""))
        assertTrue(bid.mediaFile!!.startsWith(server.baseUrl))
        assertEquals(PlacementConfig("interstitial", 30), OblatecSDK.poParameters.configManager.getPlacementConfig())
        assertEquals(1, server.requestCount)
    }

    @Test
    fun bidsWithoutPayloadOrMediaFileAreRetriedThenRejected() {
        val noPayload = fetch(query = mapOf("session_impressions" to "3"))
        assertEquals(listOf(AdLoader.ERROR_INVALID_AD), noPayload.errors)
        assertEquals(4, server.requestCount)

        val noMediaFile = fetch(placement = "banner")
        assertEquals(listOf(AdLoader.ERROR_INVALID_AD), noMediaFile.errors)
        assertEquals(8, server.requestCount)
        assertTrue(noPayload.loaded.isEmpty() && noMediaFile.loaded.isEmpty())
    }

    @Test
    fun noAdIs8004() {
        val events = fetch(query = mapOf("device_input_language" to "ja"))
        assertEquals(listOf(8004), events.errors)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun rejectedRequestsReportTheCodeOfTheirErrorBody() {
        assertEquals(listOf(8005), fetch(platform = "windows").errors) // 400
        assertEquals(listOf(8006), fetch(appKey = "key-2").errors) // 401
        assertEquals(listOf(8007), fetch(placement = "video").errors) // 404
        assertEquals(3, server.requestCount)
    }

    @Test
    fun serverErrorIs8003() {
        val events = fetch(query = mapOf("width" to "wide"))
        assertEquals(listOf(8003), events.errors)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun unreachableServerIsRetriedThenANetworkError() {
        val port = ServerSocket(0).use { it.localPort }
        val events = fetch(baseUrl = "http://127.0.0.1:$port/")
        assertEquals(listOf(AdLoader.ERROR_NETWORK), events.errors)
        assertTrue(events.loaded.isEmpty())
    }
}
