package com.brinetia.hex

import android.content.Context
import android.util.Log
import com.brinetia.common.api.model.ApiResult
import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Builds the API service [T] and turns its answers and failures into [ApiResult]s.
 */
abstract class ServiceFactory<T> {

    var api: T? = null

    abstract suspend fun createApiService(appContext: Context): T

    fun <R> mapResult(response: R, context: Context): ApiResult<R> = ApiResult.ApiSuccess(response)

    /**
     * An HTTP error answer gives the code, domain and message of its JSON body (the HTTP status where the body has none);
     * a failure to reach the server is the network error.
     */
    fun Throwable.mapError(context: Context): ApiResult.ApiError {
        val error = when (this) {
            is HttpException -> {
                val body = try {
                    JSONObject(response()?.errorBody()?.string() ?: "")
                } catch (e: Exception) {
                    JSONObject()
                }
                ApiResult.ApiError(
                    body.optInt("code", code()),
                    body.optString("domain", "Http"),
                    body.optString("message", message())
                )
            }
            is IOException -> ApiErrors.networkError.let {
                ApiResult.ApiError(it.code, it.domain, context.getString(it.message))
            }
            else -> ApiResult.ApiError(-1, javaClass.simpleName, message ?: "")
        }
        logEvent(context, error.code, error.domain, error.message)
        return error
    }

    fun logEvent(context: Context, code: Int, domain: String, message: String) {
        Log.w("HexApi", "${context.packageName}: API error $code ($domain): $message")
    }

    fun isAvailable(context: Context): Boolean = ConnectivityUtils.isConnected(context)
}
