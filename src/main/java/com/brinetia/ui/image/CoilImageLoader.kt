package com.brinetia.ui.image

import android.content.Context
import android.os.Build
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.brinetia.hex.UrlData

/**
 * Coil-based image loading: preloading, aspect-ratio lookup and creation of an
 * [ImageLoader] that can decode animated GIFs.
 */
class CoilImageLoader(private val context: Context) {

    fun enqueueImage(assetUrl: String, memoryCachePolicy: CachePolicy) {
        // Goes through the shared loader, so the image fills the cache that later requests read.
        // The returned Disposable is ignored.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(assetUrl)
                .memoryCachePolicy(memoryCachePolicy)
                .build()
        )
    }

    /**
     * Loads the image at [url] and returns it together with its aspect ratio
     * (width / height), or [Double.MAX_VALUE] when no drawable was loaded.
     */
    suspend fun fetchImageInfo(url: String): UrlData {
        val request = ImageRequest.Builder(context)
            .data(url)
            .build()
        val result = Coil.imageLoader(request.context).execute(request)
        val intrinsicWidth = result.drawable?.intrinsicWidth
        val intrinsicHeight = result.drawable?.intrinsicHeight
        val aspectRatio = if (intrinsicWidth != null && intrinsicHeight != null) {
            // A 1200×800 drawable gives 1.5. Both sizes come from the same drawable, so they are
            // null together.
            intrinsicWidth.toDouble() / intrinsicHeight.toDouble()
        } else {
            // Reached when the request produced no drawable, so callers get a huge ratio rather
            // than null.
            Double.MAX_VALUE
        }
        return UrlData(url, aspectRatio)
    }

    /**
     * Builds an [ImageLoader] with crossfade that decodes animated GIFs using
     * [ImageDecoderDecoder] on API 28+ and [GifDecoder] otherwise.
     */
    fun createImageLoader(): ImageLoader =
        ImageLoader.Builder(context)
            .components {
                // ImageDecoder exists only from API 28, so older devices decode GIFs with
                // GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .crossfade(true)
            .build()
}
