/*
 * Coroutine body that only calls launch on the activity it was built with.
 */
package com.brinetia.hex.view.activity

import kotlinx.coroutines.CoroutineScope

class LaunchHexCoroutine(private val activity: HexActivity) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		activity.launch()
	}
}
