/*
 * Adapts ConfigurationCallback for Hex. isEnabled, toSuccess and toError delegate to the
 * interface's static helpers, and the last config passed to setConfigValue is kept in configValue.
 */
package com.brinetia.hex

import android.content.Context

import com.brinetia.common.api.configuration.ConfigurationCallback
import com.brinetia.common.api.model.ApiResult
import com.brinetia.hex.view.activity.HexActivity

/**
 * Base configuration callback for Hex that hides the [HexActivity] on request error 782
 */
abstract class HexConfigurationCallback<T> : ConfigurationCallback<T> {

    fun isEnabled(context: Context): Boolean =
        ConfigurationCallback.isEnabled(context)

    fun toSuccess(data: T?, context: Context): ApiResult.ApiSuccess<T?> =
        ConfigurationCallback.toSuccess(data, context)

    override fun toError(throwable: Throwable, context: Context): ApiResult.ApiError =
        ConfigurationCallback.toError<T>(this, throwable, context)

    /**
     * Hides the Hex activity when the request failed with code 782
     */
    override fun onRequestError(context: Context, code: Int, domain: String, message: String) {
        if (
            code == 782
        ) {
            // Nothing happens when the context does not resolve to a HexActivity.
            val hexActivity = context.findActivity() as? HexActivity
            hexActivity?.hideHex()
        }
    }

    @JvmField
    var configValue: T? = null

    override fun setConfigValue(config: T?) {
        configValue = config
    }
}
