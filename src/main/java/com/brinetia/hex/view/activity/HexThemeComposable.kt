package com.brinetia.hex.view.activity

import androidx.compose.runtime.Composable

import com.brinetia.hex.model.models.User
import com.brinetia.hex.view.compose.HexLayout
import com.brinetia.ui.style.UiTheme

@Composable
private fun HexThemeComposable(
	user: User,
	activity: HexActivity
) {
	UiTheme {
		HexLayout(
			user = user,
			contentPair = activity.hexState.pair,
			text = activity.hexState.text,
			weight = activity.hexState.weight,
			isBeta = activity.hexState.enabled,
			onClick = { activity.hexLoader.load(activity) }
		)
	}
}
