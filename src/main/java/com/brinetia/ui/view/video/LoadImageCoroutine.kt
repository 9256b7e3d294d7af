/*
 * Delegates one URL to the image loader's fetchImageInfo and returns its result.
 */
package com.brinetia.ui.view.video

import com.brinetia.ui.image.CoilImageLoader

internal suspend fun loadImage(
    imageLoader: CoilImageLoader,
    imageUrl: String,
) = imageLoader.fetchImageInfo(imageUrl)
