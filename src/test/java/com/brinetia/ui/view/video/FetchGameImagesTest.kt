package com.brinetia.ui.view.video

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import coil.request.ImageRequest
import com.brinetia.common.model.models.game.Game
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FetchGameImagesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // fetchGameImages is file-private in FetchGameImagesCoroutine.kt and nothing calls it yet: reached by reflection
    private suspend fun fetchGameImages(scope: CoroutineScope, game: Game, ratio: MutableState<Double>, thumb: MutableState<ImageRequest?>) {
        val method = Class.forName("com.brinetia.ui.view.video.FetchGameImagesCoroutineKt").declaredMethods
            .single { it.name == "fetchGameImages" }.apply { isAccessible = true }
        suspendCoroutineUninterceptedOrReturn<Any?> { method.invoke(null, scope, game, context, ratio, thumb, it) }
    }

    private fun png(width: Int, height: Int) = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    @Test
    fun theImageNearestThePlayersAspectRatioBecomesTheThumbnail() {
        val images = mapOf("/wide.png" to png(200, 100), "/tall.png" to png(100, 200))
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = images.getValue(exchange.requestURI.path)
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val game = Game(JSONObject().put("imgList", JSONArray(listOf("$base/wide.png", "$base/tall.png"))))
            val thumb = mutableStateOf<ImageRequest?>(null)
            val job = CoroutineScope(Dispatchers.IO).launch { fetchGameImages(this, game, mutableStateOf(0.6), thumb) }
            val end = System.currentTimeMillis() + 20_000
            while (!job.isCompleted && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals("$base/tall.png", thumb.value?.data)
        } finally {
            server.stop(0)
        }
    }
}
