/*
 * Composable that passes every argument unchanged and in the same order to
 * ProgressStickerWithTutorial, so it also draws nothing unless both width and height are non-null.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.brinetia.hex.UserUnitsState

@Composable
internal fun ProgressStickerWithTutorialRestart(
    layoutState: UserUnitsState,
    width: Dp?,
    height: Dp?,
    stickerInitialPosition: Pair<Float, Float>,
    stickerIcon: String?,
    stickerSize: Float,
    tutorialEnabled: Boolean,
    onClick: () -> Unit,
): Unit = ProgressStickerWithTutorial(layoutState, width, height, stickerInitialPosition, stickerIcon, stickerSize, tutorialEnabled, onClick)
