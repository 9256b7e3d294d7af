/*
 * Draws a banner image at a given height with ProgressStickerBannerContent centred on top of it
 * inside a Box, and pushes the whole Box down from its top edge.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.hex.R

@Composable
internal fun AnimatedVisibilityScope.ProgressStickerBannerEntry(
    modifier: Modifier = Modifier,
    height: Dp,
    padding: Dp = 0.dp,
    xOffset: Dp = 0.dp,
    contentId: Int,
) {
    // The top padding is height + padding + xOffset, so 40.dp, 8.dp and 4.dp give 52.dp; xOffset
    // shifts the Box vertically here, not horizontally.
    Box(
        modifier = modifier.padding(top = height + padding + xOffset),
        contentAlignment = Alignment.Center,
    ) {
        // FillHeight scales the drawable to the given height and lets its width follow the aspect
        // ratio; the null description leaves the image out of accessibility.
        Image(
            painter = painterResource(R.drawable.hex_asset_sticker_banner),
            contentDescription = null,
            modifier = Modifier.height(height),
            contentScale = ContentScale.FillHeight,
        )

        // This is declared after the Image, so it draws over the banner; contentId is passed as
        // the unit count.
        ProgressStickerBannerContent(units = contentId)
    }
}
