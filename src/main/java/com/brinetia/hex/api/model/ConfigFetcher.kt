/*
 * Wraps HexApi requests behind one shared instance. Each suspend method builds an API service from
 * the given context through the shared ApiServiceFactory, makes one request and passes the
 * response to mapResult together with the context. Any exception thrown on the way is turned into
 * an ApiError by mapError, which also reports it through onRequestError.
 */
package com.brinetia.hex.api.model

import android.content.Context
import com.brinetia.hex.HexConfigurationCallback
import com.brinetia.common.api.model.ApiResult.ApiError
import com.brinetia.hex.ApiServiceFactory
import com.brinetia.hex.DailySession
import com.brinetia.hex.HexApi
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.view.activity.HexActivity

class ConfigFetcher : HexConfigurationCallback<HexApi>() {

    companion object {
        @JvmField
        val instance = ConfigFetcher()
    }

    @JvmField
    val configHolder = ApiServiceFactory()

    override fun setConfiguration(t: HexApi) {
        configHolder.api = t
    }

    /**
     * The inferred return type covers both outcomes: the result of mapResult on success, or the
     * ApiError from mapError.
     */
    suspend fun incrementMilestone(activity: HexActivity) =
        try {
            val api = configHolder.createApiService(activity)
            val userId = UserRepository().getUserId(activity)
            configHolder.mapResult(api.incrementMilestone(userId), activity)
        } catch (e: Exception) {
            e.mapError(activity)
        }

    suspend fun initialize(activity: HexActivity) =
        try {
            val api = configHolder.createApiService(activity)
            val userId = UserRepository().getUserId(activity)
            configHolder.mapResult(api.initialize(userId), activity)
        } catch (e: Exception) {
            e.mapError(activity)
        }

    suspend fun login(context: Context) =
        try {
            val api = configHolder.createApiService(context)
            val userId = UserRepository().getUserId(context)
            val advId = UserRepository().getAdvertisingId(context)
            configHolder.mapResult(api.login(userId, advId), context)
        } catch (e: Exception) {
            e.mapError(context)
        }

    /**
     * Unlike the other requests, no user id is read here; only the session's daily time is sent.
     */
    suspend fun addTime(context: Context, dailySession: DailySession) =
        try {
            val api = configHolder.createApiService(context)
            val dailyTime = dailySession.getDailyTime()
            configHolder.mapResult(api.addTime(dailyTime), context)
        } catch (e: Exception) {
            e.mapError(context)
        }

    suspend fun addUnits(activity: HexActivity) =
        try {
            val api = configHolder.createApiService(activity)
            val userId = UserRepository().getUserId(activity)
            configHolder.mapResult(api.addUnits(userId), activity)
        } catch (e: Exception) {
            e.mapError(activity)
        }

    override fun Throwable.mapError(context: Context): ApiError =
        with(configHolder) { this@mapError.mapError(context) }.also { onRequestError(context, it.code, it.domain, it.message) }

    override fun logEvent(context: Context, code: Int, domain: String, message: String) {
        configHolder.logEvent(context, code, domain, message)
    }

    fun isAvailable(context: Context): Boolean = configHolder.isAvailable(context)
}
