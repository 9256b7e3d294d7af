package com.brinetia.ui.view.video

import com.brinetia.ui.image.CoilImageLoader

private suspend fun loadImage(
    imageLoader: CoilImageLoader,
    imageUrl: String,
) = imageLoader.fetchImageInfo(imageUrl)
