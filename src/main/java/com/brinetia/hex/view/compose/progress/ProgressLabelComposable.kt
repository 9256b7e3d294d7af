/*
 * Composable that hands label text, four padding values, an isExternal flag and a modifier
 * unchanged to progressStickerLogoEntry.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun ProgressLogo(
    text: String,
    start: Dp,
    top: Dp,
    end: Dp,
    bottom: Dp,
    isExternal: Boolean,
    modifier: Modifier
) {
    // Named arguments keep start, top, end and bottom matched to the callee's parameters
    // regardless of their order here.
    progressStickerLogoEntry(
        text = text,
        start = start,
        top = top,
        end = end,
        bottom = bottom,
        isExternal = isExternal,
        modifier = modifier
    )
}
