package com.brinetia.hex.view.activity

import androidx.compose.runtime.Composable

import com.brinetia.hex.model.models.User
import com.brinetia.hex.view.compose.HexLayout
import com.brinetia.ui.style.UiTheme

@Composable
fun HexThemeComposable(
	user: User,
	activity: HexActivity
) {
	UiTheme {
		HexLayout(
			user = user,
			stickerInitialPosition = activity.hexState.pair,
			tutorialContent = activity.hexState.text,
			tutorialHexEyeAspectRatio = activity.hexState.weight,
			showTutorial = activity.hexState.enabled,
			onTermsComplete = { activity.hexLoader.load(activity) }
		)
	}
}
