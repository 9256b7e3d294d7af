package com.brinetia.common.api.configuration

import android.content.Context
import com.brinetia.common.api.model.ApiResult
import com.brinetia.common.util.storage.PreferenceStore
import kotlinx.coroutines.runBlocking

/**
 * Callback the API fetches run through: receives the configured service and turns failures into [ApiResult.ApiError]s.
 */
interface ConfigurationCallback<T> {

    fun setConfiguration(t: T)

    fun setConfigValue(config: T?)

    fun Throwable.mapError(context: Context): ApiResult.ApiError

    fun toError(throwable: Throwable, context: Context): ApiResult.ApiError

    fun logEvent(context: Context, code: Int, domain: String, message: String)

    fun onRequestError(context: Context, code: Int, domain: String, message: String)

    companion object {

        // Whether Hex is shown (the stored flag; a blocking read for callers outside coroutines)
        @JvmStatic
        fun isEnabled(context: Context): Boolean = runBlocking { PreferenceStore.readFlag(context) }

        @JvmStatic
        fun <T> toSuccess(data: T, context: Context): ApiResult.ApiSuccess<T> = ApiResult.ApiSuccess(data)

        @JvmStatic
        fun <T> toError(callback: ConfigurationCallback<T>, throwable: Throwable, context: Context): ApiResult.ApiError =
            with(callback) { throwable.mapError(context) }
    }
}
