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
    tutorialHintText: String?,
    targetScale: Float,
    tutorialEnabled: Boolean,
    onTutorialAnimationFinished: () -> Unit,
): Unit = ProgressStickerWithTutorial(layoutState, width, height, stickerInitialPosition, tutorialHintText, targetScale, tutorialEnabled, onTutorialAnimationFinished)
