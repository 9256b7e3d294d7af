/*
 * When a game has no high-detail entries, fetches info for every image URL concurrently and stores
 * a thumbnail request for the URL that best matches the current aspect ratio.
 */
package com.brinetia.ui.view.video

import android.content.Context
import androidx.compose.runtime.MutableState
import coil.request.ImageRequest
import com.brinetia.common.model.models.game.Game
import com.brinetia.ui.image.CoilImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun fetchGameImages(
    scope: CoroutineScope,
    game: Game,
    appContext: Context,
    aspectRatioState: MutableState<Double>,
    thumbnailState: MutableState<ImageRequest?>,
) {
    // A non-empty detailsHigh skips all work and leaves thumbnailState untouched.
    if (game.detailsHigh.isEmpty()) {
        val imageLoader = CoilImageLoader(appContext)

        // Each async starts in the caller's scope, so the fetches run in parallel and are
        // cancelled along with that scope.
        val deferredImages = game.imgList.map { imageUrl ->
            scope.async { loadImage(imageLoader, imageUrl) }
        }

        // The aspect ratio is read before waiting for the images
        val aspectRatio = getAspectRatio(aspectRatioState)
        val details = deferredImages.awaitAll()
        thumbnailState.value = buildThumbnailRequest(
            appContext = appContext,
            bestImageUrl = findClosestQualityUrl(
                aspectRatio = aspectRatio,
                qualities = details
            )
        )
    }
}
