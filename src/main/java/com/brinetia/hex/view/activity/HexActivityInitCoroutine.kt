/*
 * Runs as a coroutine body that copies a stored flag onto the activity's prefEnabled and then
 * identifies the current user to analytics.
 */
package com.brinetia.hex.view.activity

import com.brinetia.common.util.storage.PreferenceStore
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

import kotlinx.coroutines.CoroutineScope

class HexActivityInitCoroutine(private val activity: HexActivity) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		activity.prefEnabled = PreferenceStore.readFlag(activity)
		AnalyticsTracker(activity).identifyUser()
	}
}
