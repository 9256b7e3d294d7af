// Stands in for the Oblatec ad server (its bid endpoint GET /v1/bid), which is not served: a plain JDK HTTP server on
// 127.0.0.1 (a free port) that computes every answer from the request and the apps registered with it.
package io.oblatec.server

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * The ad server's rules for `GET /v1/bid`, in order:
 * - another method or path: 404 (code 8007);
 * - a missing X-OBLATEC-APP-KEY / -BUNDLE-ID / -PLATFORM / -PLACEMENT-TYPE header, or a platform other than
 *   android / ios: 400 (code 8005);
 * - an app key not registered for that bundle id ([apps]: app key -> bundle id): 401 (code 8006);
 * - a placement type other than interstitial / rewarded / banner: 404 (code 8007);
 * - "width", "height" or "session_impressions" given but not a number: the request fails, 500 (code 8003);
 * - device_input_language given, none of them (their language part) served (en, es, de, fr, pt): 204, no ad;
 *   none given: English;
 * - session_impressions at or above the frequency cap (3): 200 with an empty payload and media file;
 * - banner: 200 with an HTML payload and no media file;
 * - interstitial / rewarded: 200 with a VAST payload and its media file.
 * A bid carries headers X-OBLATEC-PLACEMENT-TYPE and X-OBLATEC-REFRESH-INTERVAL (seconds; interstitial 30,
 * rewarded 0, banner 60). Error bodies are `{"code": Int, "message": String}`.
 */
class OblatecAdServer(private val apps: Map<String, String>) : Closeable {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    private val bidRequests = AtomicInteger()

    /** The number of bid requests answered so far. */
    val requestCount: Int get() = bidRequests.get()

    /** The server's address, for AdLoader(baseUrl). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): OblatecAdServer {
        server.start()
        return this
    }

    override fun close() {
        server.stop(0)
    }

    private class Answer(val status: Int, val body: String? = null, val headers: Map<String, String> = emptyMap())

    private fun handle(exchange: HttpExchange) {
        try {
            val answer = try {
                answer(exchange)
            } catch (e: Exception) {
                error(500, 8003, "the bid failed: $e")
            }
            answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            if (answer.body == null) {
                exchange.sendResponseHeaders(answer.status, -1)
            } else {
                val bytes = answer.body.toByteArray(Charsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        } finally {
            exchange.close()
        }
    }

    private fun answer(exchange: HttpExchange): Answer {
        if (exchange.requestMethod != "GET" || exchange.requestURI.path != "/v1/bid") {
            return error(404, 8007, "no endpoint ${exchange.requestMethod} ${exchange.requestURI.path}")
        }
        bidRequests.incrementAndGet()

        val headers = exchange.requestHeaders
        for (name in REQUIRED_HEADERS) {
            if (headers.getFirst(name).isNullOrBlank()) return error(400, 8005, "missing header $name")
        }
        val appKey = headers.getFirst(APP_KEY)
        val bundleId = headers.getFirst(BUNDLE_ID)
        val platform = headers.getFirst(PLATFORM).lowercase()
        if (platform !in PLATFORMS) return error(400, 8005, "unknown platform $platform")
        if (apps[appKey] != bundleId) return error(401, 8006, "app key $appKey is not registered for $bundleId")
        val placementType = headers.getFirst(PLACEMENT_TYPE).lowercase()
        val refreshInterval = REFRESH_INTERVALS[placementType]
            ?: return error(404, 8007, "no placement of type $placementType")

        val query = parseQuery(exchange.requestURI.rawQuery)
        val width = query["width"]?.first()?.toInt() ?: 320
        val height = query["height"]?.first()?.toInt() ?: 480
        val impressions = query["session_impressions"]?.first()?.toInt() ?: 0
        val languages = query["device_input_language"].orEmpty().map { it.trim().substringBefore('-').substringBefore('_').lowercase() }
        val language = if (languages.isEmpty()) "en" else languages.firstOrNull { it in LANGUAGES } ?: return Answer(204)

        val bidHeaders = mapOf(PLACEMENT_TYPE to placementType, REFRESH_INTERVAL to refreshInterval.toString())
        if (impressions >= FREQUENCY_CAP) return bid("", "", bidHeaders)

        val adId = "$placementType-$language-${Integer.toHexString((bundleId + platform).hashCode())}"
        if (placementType == "banner") {
            val html = "<html lang=\"$language\"><body><div id=\"$adId\" style=\"width:${width}px;height:${height}px\">" +
                "Oblatec $placementType ad for $bundleId</div></body></html>"
            return bid(html, null, bidHeaders)
        }
        val mediaFile = "${baseUrl}media/$adId.mp4"
        val vast = "<VAST version=\"3.0\"><Ad id=\"$adId\"><InLine><AdSystem>Oblatec</AdSystem>" +
            "<AdTitle>Oblatec $placementType ad for $bundleId ($language)</AdTitle><Creatives><Creative><Linear>" +
            "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"$width\" height=\"$height\">" +
            "$mediaFile</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"
        return bid(vast, mediaFile, bidHeaders)
    }

    private fun bid(payload: String, mediaFile: String?, headers: Map<String, String>): Answer {
        val body = JsonObject()
        body.addProperty("payload", payload)
        body.addProperty("mediaFile", mediaFile)
        return Answer(200, body.toString(), headers)
    }

    private fun error(status: Int, code: Int, message: String): Answer {
        val body = JsonObject()
        body.addProperty("code", code)
        body.addProperty("message", message)
        return Answer(status, body.toString())
    }

    private fun parseQuery(rawQuery: String?): Map<String, List<String>> =
        rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.groupBy(
            { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
            { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") },
        )

    private companion object {
        const val APP_KEY = "X-OBLATEC-APP-KEY"
        const val BUNDLE_ID = "X-OBLATEC-BUNDLE-ID"
        const val PLATFORM = "X-OBLATEC-PLATFORM"
        const val PLACEMENT_TYPE = "X-OBLATEC-PLACEMENT-TYPE"
        const val REFRESH_INTERVAL = "X-OBLATEC-REFRESH-INTERVAL"
        val REQUIRED_HEADERS = listOf(APP_KEY, BUNDLE_ID, PLATFORM, PLACEMENT_TYPE)
        val PLATFORMS = setOf("android", "ios")
        val REFRESH_INTERVALS = mapOf("interstitial" to 30, "rewarded" to 0, "banner" to 60)
        val LANGUAGES = setOf("en", "es", "de", "fr", "pt")
        const val FREQUENCY_CAP = 3
    }
}
