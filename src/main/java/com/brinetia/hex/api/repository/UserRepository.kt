/*
 * Manages per-device user identity and onboarding state. The companion holds a process-wide cached
 * id and the terms flag, both backed by PreferenceStore. Instance methods read the advertising id
 * off the main thread, check for one installed package, and log in through ConfigFetcher.
 * Advertising-id and login failures are reported to AnalyticsTracker instead of being thrown.
 */
package com.brinetia.hex.api.repository

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.brinetia.common.api.model.ApiResult
import com.brinetia.common.util.storage.PreferenceStore
import com.brinetia.hex.FeatureStore
import com.brinetia.hex.HexEvents
import com.brinetia.hex.api.model.ConfigFetcher
import com.brinetia.hex.isOnboardingNoPrompt
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.toJsonObject
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepository {

    companion object {

        /**
         * Shared by all instances; once set, getUserId returns it without reading preferences
         * again.
         */
        @JvmField
        var cachedUserId: String? = null

        @JvmStatic
        suspend fun acceptTerms(context: Context) {
            PreferenceStore.putBoolean(context, "accepted_terms", true)
        }

        @JvmStatic
        fun isOnboarded(context: Context) =
            PreferenceStore.hasAcceptedTerms(context) || context.isOnboardingNoPrompt()
    }

    suspend fun getAdvertisingId(context: Context): String {
        // The advertising-id lookup blocks, so it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
                advertisingIdInfo.id ?: ""
            } catch (t: Throwable) {
                AnalyticsTracker(context).trackEvent(HexEvents.noDid(t.message))
                ""
            }
        }
    }

    // Returns the cached or stored user id, creating and persisting a random one if none exists.
    suspend fun getUserId(context: Context): String {
        cachedUserId?.let { return it }

        val userId = PreferenceStore.getString(context, "user_id")
        // An empty stored value counts as no id, so a new one is generated.
        if (userId.isNotEmpty()) {
            cachedUserId = userId
            return userId
        }

        val newUserId = UUID.randomUUID().toString()
        cachedUserId = newUserId
        PreferenceStore.putString(context, "user_id", newUserId)
        return newUserId
    }

    suspend fun hasBrinetiaInstalled(context: Context): Boolean {
        val list = InstalledAppManager.getInstalledApps(context)
        // A null or empty app list gives false without searching.
        return if (list.isNullOrEmpty()) {
            false
        } else {
            list.any { it.packageName == "com.brinetia.brinetia" }
        }
    }

    suspend fun login(context: Context): User? {
        return when (val result = ConfigFetcher.instance.login(context)) {
            is ApiResult.ApiError -> {
                val analyticsTracker = AnalyticsTracker(context)
                // An API error is tracked and the method returns null.
                analyticsTracker.trackEvent(HexEvents.loginFail(result))
                null
            }
            is ApiResult.ApiSuccess -> {
                val user = result.data.user
                // Features are refreshed first so that getAllFeatures on the next line returns the
                // features from this login.
                FeatureStore.refreshFeatures(context, result.data.features.toJsonObject())
                val analyticsTracker = AnalyticsTracker(context)
                analyticsTracker.registerUserProperties(user, FeatureStore.getAllFeatures(context))
                user
            }
        }
    }
}
