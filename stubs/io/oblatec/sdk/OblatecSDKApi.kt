// Stands in for the Oblatec ad SDK's Retrofit API to its ad server and the API's provider (io.oblatec.sdk), which are not served.
package io.oblatec.sdk

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The ad server's bid endpoint. */
interface OblatecSDKApi {

    @GET("v1/bid")
    suspend fun getBidRequest(
        @Header("X-OBLATEC-APP-KEY") appKey: String,
        @Header("X-OBLATEC-BUNDLE-ID") bundleId: String,
        @Header("X-OBLATEC-PLATFORM") platform: String,
        @Header("X-OBLATEC-PLACEMENT-TYPE") placementType: String,
        @Query("device_input_language") deviceInputLanguages: List<String>,
        @QueryMap queryParams: Map<String, String>,
    ): Response<BidResponse>
}

/** The server's bid: the ad's payload (VAST or HTML markup) and its media file's URL. */
class BidResponse(
    val payload: String?,
    val mediaFile: String?,
)

/** Builds the [OblatecSDKApi] on the ad server at [baseUrl]. */
class ApiProvider(baseUrl: String) {

    val oblatecSDKApi: OblatecSDKApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(OblatecSDKApi::class.java)
}
