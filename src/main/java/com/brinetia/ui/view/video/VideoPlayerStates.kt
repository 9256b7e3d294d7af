package com.brinetia.ui.view.video

import android.content.Context
import androidx.compose.runtime.MutableState
import coil.request.ImageRequest
import com.brinetia.hex.UrlData
import kotlin.math.abs

/* Accessors of the video player's states, under the names its helpers call. */

fun MutableState<Boolean>.setStateFlag(value: Boolean) {
    this.value = value
}

fun MutableState<Boolean>.setTrue() = setStateFlag(true)

fun getStateFlag(state: MutableState<Boolean>): Boolean = state.value

fun writeStateFlag(state: MutableState<Boolean>, value: Boolean) = state.setStateFlag(value)

fun getAspectRatio(state: MutableState<Double>): Double = state.value

fun setAspectRatio(state: MutableState<Double>, value: Double) {
    state.value = value
}

/** The url of the image whose aspect ratio is nearest to [aspectRatio], or null without images. */
fun findClosestQualityUrl(aspectRatio: Double, qualities: List<UrlData>): String? =
    qualities.minByOrNull { abs(it.aspectRatio - aspectRatio) }?.url

/** A Coil request for the thumbnail at [bestImageUrl], or null without one. */
fun buildThumbnailRequest(appContext: Context, bestImageUrl: String?): ImageRequest? =
    bestImageUrl?.let { ImageRequest.Builder(appContext).data(it).crossfade(true).build() }
