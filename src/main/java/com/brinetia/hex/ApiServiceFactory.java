/*
 * Builds the Retrofit implementation of HexApi. An OkHttp client adds app-version parameters and
 * logging through interceptors, shares one cookie store, applies one timeout to every phase of a
 * call and keeps no response cache. Retrofit then parses JSON bodies with Gson and generates the
 * HexApi proxy on top of that client.
 */
package com.brinetia.hex;

import android.content.Context;

import com.brinetia.common.api.util.ApiInterceptors;
import com.brinetia.common.di.lazy.ResettableLazy;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory extends ServiceFactory<HexApi> {

    @Override
    public final Object createApiService(Context appContext, Continuation<? super HexApi> $completion) {
        // The version parameters are read from the application context passed in, so each call
        // builds a fresh provider and interceptor set.
        AppVersionParamsProvider versionParamsProvider = new AppVersionParamsProvider(appContext);
        ApiInterceptors interceptors = new ApiInterceptors(versionParamsProvider);
        ResettableLazy cookieHandlerLazy = ApiInterceptors.Companion.getCookieHandlerLazy();
        // OkHttp runs application interceptors in the order they are added, so the version
        // parameters are already on the request when the logging interceptor sees it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptors.versionParamsInterceptor())
                .addInterceptor(interceptors.loggingInterceptor())
                // Uses a single instance of the cookie handler - defined in ApiInterceptors
                .cookieJar(new JavaNetCookieJar(ApiInterceptors.getCookieHandler(cookieHandlerLazy)))
                .callTimeout(ApiInterceptors.Companion.getTimeout(), TimeUnit.MILLISECONDS)
                .connectTimeout(ApiInterceptors.Companion.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(ApiInterceptors.Companion.getTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(ApiInterceptors.Companion.getTimeout(), TimeUnit.MILLISECONDS)
                // No HTTP response cache
                .cache(null)
                .build();

        // The base URL comes from the hex.api.baseUrl system property and falls back to the
        // built-in default when that property is unset.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("hex.api.baseUrl", "https://api.service.example"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The proxy is returned directly rather than COROUTINE_SUSPENDED, so the caller receives
        // the service without the continuation ever being resumed.
        return retrofit.create(HexApi.class);
    }
}
