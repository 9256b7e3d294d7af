/*
 * Composable that wraps HexLayout in UiTheme and supplies the sticker position, icon, size and
 * tutorial visibility from the activity's hexState.
 */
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
			stickerInitialPosition = activity.hexState.position,
			stickerIcon = activity.hexState.iconUrl,
			stickerSize = activity.hexState.size,
			showTutorial = activity.hexState.enabled,
			onTermsComplete = { activity.hexLoader.load(activity) }
		)
	}
}
