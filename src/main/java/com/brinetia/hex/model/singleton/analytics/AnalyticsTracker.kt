/*
 * Sends analytics to Mixpanel. Events go to an optional Hex callback and are then tracked off the
 * main thread, while the user's identity and fields become super properties and profile values.
 * registerUserProperties calls identifyUser first, so profile writes land on the current user id,
 * and both must run in a coroutine.
 */
package com.brinetia.hex.model.singleton.analytics

import android.content.Context
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.hex.AnalyticsEvent
import com.brinetia.hex.Hex
import com.brinetia.hex.GsonJsonUtils
import com.brinetia.hex.MainScopeHolder
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.model.models.User
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AnalyticsTracker(val context: Context) {

    companion object {
        /**
         * Kept in the companion, so all trackers share it and track one event at a time.
         */
        private val trackingMutex = Mutex()
    }

    private val mixpanel: MixpanelAPI =
        // setting: the system property hex.mixpanel.serverUrl points Mixpanel at another server (tests, the start)
        MixpanelAPI.getInstance(context.also { c -> System.getProperty("hex.mixpanel.serverUrl")?.let { MPConfig.getInstance(c).setServerURL(it) } }, "YOUR_MIXPANEL_TOKEN")

    fun trackEvent(event: AnalyticsEvent) {
        val (eventName, eventProps) = event
        Hex.onEventCallback?.onEvent(eventName)
        // The callback runs right away, but the Mixpanel call is queued on the IO dispatcher, so
        // the event may reach Mixpanel after this returns.
        MainScopeHolder.mainScope.launch(Dispatchers.IO) {
            trackingMutex.withLock {
                mixpanel.track(eventName, eventProps)
            }
        }
    }

    /**
     * Uses the same id for events and for the people profile, then groups by host package and
     * version string.
     */
    suspend fun identifyUser() {
        val userId = UserRepository().getUserId(context)
        mixpanel.identify(userId)
        mixpanel.people.identify(userId)
        mixpanel.setGroup("host", context.packageName)
        mixpanel.setGroup("version", "1.3.20")
    }

    suspend fun registerUserProperties(user: User, features: List<Feature>? = null) {
        identifyUser()
        val jsonUser = GsonJsonUtils.toJsonObject(user)
        mixpanel.registerSuperProperties(jsonUser)
        mixpanel.people.set(jsonUser)
        if (!features.isNullOrEmpty()) {
            // Enabled features that have params are sent as name-to-params, and every other
            // feature as name-to-enabled, so each feature lands in exactly one map.
            features
                .filter { it.enabled && it.params.length() > 0 }
                .associate { it.name to it.params }
                .let { params ->
                    mixpanel.registerSuperPropertiesMap(params)
                    mixpanel.people.setMap(params)
                }
            features
                .filter { !it.enabled || it.params.length() == 0 }
                .associate { it.name to it.enabled }
                .let {  enabled ->
                    mixpanel.registerSuperPropertiesMap(enabled)
                    mixpanel.people.setMap(enabled)
                }
        }
    }
}
