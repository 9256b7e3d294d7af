/*
 * Composable that renders ProgressStickerBannerContent for the given unit count and adds nothing
 * else.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable

@Composable
internal fun IntContentRestart(
    units: Int,
): Unit = ProgressStickerBannerContent(units)
