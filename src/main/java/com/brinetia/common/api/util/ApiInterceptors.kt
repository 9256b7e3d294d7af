package com.brinetia.common.api.util

import android.util.Log
import com.brinetia.common.di.lazy.ResettableLazy
import com.brinetia.hex.AppVersionParamsProvider
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import okhttp3.Interceptor

/**
 * The interceptors of the API's OkHttp client and the cookie handler they share.
 */
class ApiInterceptors(private val versionParamsProvider: AppVersionParamsProvider) {

    // Adds the app's version parameters to every request as headers
    fun versionParamsInterceptor(): Interceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        versionParamsProvider.getParams().forEach { (name, value) -> builder.header(name, value) }
        chain.proceed(builder.build())
    }

    // Logs each request with the status and the time of its answer
    fun loggingInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val start = System.nanoTime()
        try {
            chain.proceed(request).also {
                Log.d(TAG, "${request.method} ${request.url} -> ${it.code} (${(System.nanoTime() - start) / 1_000_000} ms)")
            }
        } catch (e: Exception) {
            Log.d(TAG, "${request.method} ${request.url} failed: $e")
            throw e
        }
    }

    companion object {
        private const val TAG = "HexApi"

        // One cookie handler for every client: the login's session cookie identifies the later requests
        val cookieHandlerLazy: ResettableLazy<CookieHandler> =
            ResettableLazy { CookieManager(null, CookiePolicy.ACCEPT_ALL) }

        // Call, connect, read and write time-out in milliseconds
        val timeout: Long = 30_000L

        @JvmStatic
        fun getCookieHandler(lazy: ResettableLazy<CookieHandler>): CookieHandler = lazy.value
    }
}
