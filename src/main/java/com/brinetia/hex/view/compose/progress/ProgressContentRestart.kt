/*
 * Composable that forwards an earned-unit count, vertical and horizontal offsets, a visibility
 * flag and a modifier unchanged and in that order to progressStickerBannerEntry, with the modifier
 * defaulting to the empty Modifier.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ProgressContentRestart(
    earnedUnits: Int,
    verticalOffset: Float,
    horizontalOffset: Float,
    visible: Boolean,
    modifier: Modifier = Modifier,
): Unit = progressStickerBannerEntry(earnedUnits, verticalOffset, horizontalOffset, visible, modifier)
