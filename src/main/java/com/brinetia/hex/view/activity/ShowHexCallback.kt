/*
 * Callback that forwards a non-null user to the activity's showHex; null does nothing.
 */
package com.brinetia.hex.view.activity

import com.brinetia.hex.model.models.User

class ShowHexCallback(private val activity: HexActivity) : (User?) -> Unit {
	override fun invoke(user: User?) {
		user?.let {
			activity.showHex(it)
		}
	}
}
