/*
 * Thin composable that delegates to ProgressStickerTutorialClickable with the same sticker size,
 * modifier and click callback.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun UserProgressView(
    progressSticker: Dp,
    modifier: Modifier,
    onClickIcon: () -> Unit
) {
    // onClickIcon is passed through without wrapping, so the callee invokes it directly.
    ProgressStickerTutorialClickable(
        progressSticker = progressSticker,
        modifier = modifier,
        onClickIcon = onClickIcon
    )
}
