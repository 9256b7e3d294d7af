/*
 * Requests an ad bid through the loader's API and sorts each response into delivery, retry or
 * termination, running as a suspend function over a CoroutineScope. On each pass it reads headers
 * and query parameters from the AdRequest, calls getBidRequest, wraps the outcome as Success or
 * Failure and passes it through transformNetworkErrors. A 200 response with both a payload and a
 * mediaFile goes to the loader's listener. Empty payloads, missing media and socket or
 * unknown-host errors go to the FetchRetryer. The loader's fetchPending flag gates delivery and is
 * cleared on every 200 path.
 */
package io.oblatec.sdk

import io.oblatec.internal.a.Failure
import io.oblatec.internal.a.Success
import io.oblatec.internal.g1.transformNetworkErrors
import io.oblatec.internal.h1.FetchRetryer
import io.oblatec.internal.l1.AdRequest
import io.oblatec.internal.l1.LoadedAd
import io.oblatec.internal.z1.Logger
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

internal class FetchAdCoroutine(
    private val retryer: FetchRetryer,
    private val loader: AdLoader,
    private val request: AdRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Fetches at least once, then keeps going until the scope is cancelled
        do {
            val fetchResult = try {
                val oblatecSDKApi = loader.apiProvider.oblatecSDKApi
                // Each of these four headers must be present; a missing one throws
                // NullPointerException, which the generic catch below turns into a Failure.
                val app_key = request.headers["X-OBLATEC-APP-KEY"]!!
                val bundle_id = request.headers["X-OBLATEC-BUNDLE-ID"]!!
                val platform = request.headers["X-OBLATEC-PLATFORM"]!!
                val placement_type = request.headers["X-OBLATEC-PLACEMENT-TYPE"]!!

                val input_language = request.queryParam["device_input_language"]
                // A value such as "en,fr" becomes ["en", "fr"]; when the parameter is absent the
                // API receives an empty list.
                val input_languages = input_language?.split(",")
                    ?: emptyList()

                // Removing the key keeps the languages from being sent twice, once as the list and
                // once in the remaining query map.
                val query_param = request.queryParam - "device_input_language"

                val response =
                    oblatecSDKApi.getBidRequest(
                        app_key,
                        bundle_id,
                        platform,
                        placement_type,
                        deviceInputLanguages = input_languages,
                        queryParams = query_param,
                    )

                Success(response)
            } catch (e: CancellationException) {
                // Rethrown so the generic Exception catch cannot turn coroutine cancellation into
                // a Failure and keep the loop running.
                throw e
            } catch (e: Exception) {
                Failure(e)
            }

            when (val response = transformNetworkErrors(fetchResult)) {
                is Success -> {
                    val result = response.value
                    when (result.code()) {
                        200 -> {
                            if (result.body()?.payload.isNullOrEmpty()) {
                                Logger.w("No ad payload - ad rejected")
                                retryer.retryFetch(null, "AdLoader", RetryOnEmptyPayload(loader, scope))
                                loader.fetchPending = false
                                // Inside do-while, continue jumps to the scope.isActive check, so
                                // the loop runs again only if nothing has cancelled the scope.
                                continue
                            }

                            if (result.body()?.mediaFile.isNullOrEmpty()) {
                                Logger.w("No mediaFile - ad rejected")
                                retryer.retryFetch(null, "AdLoader", RetryOnMissingMediaFile(loader, scope))
                                loader.fetchPending = false
                                continue
                            }

                            // The ad is delivered only when fetchPending is false; when it is
                            // true, the body is dropped and the loop continues.
                            if (!loader.fetchPending) {
                                OblatecSDK.poParameters.configManager.setPlacementConfig(loader.parsePlacementConfig(result.headers()))
                                loader.listener?.onAdLoaded(
                                    loader,
                                    LoadedAd(result.body()),
                                )
                                // Cancelling here makes scope.isActive false, so the loop exits
                                // after fetchPending is cleared.
                                scope.cancel()
                            }
                            loader.fetchPending = false
                        }

                        204 -> {
                            Logger.w("No ad available (204) - ad rejected")
                            loader.listener?.onAdLoadingError(loader, 8004)
                            // Returns without cancelling the scope, unlike the error codes below.
                            return
                        }

                        404,
                        400,
                        401,
                        -> {
                            loader.handleError(result.errorBody())
                            scope.cancel()
                            return
                        }

                        500 -> {
                            loader.reportError(8003)
                            scope.cancel()
                            return
                        }

                        else -> {
                            Logger.w("General error")
                            scope.cancel()
                            return
                        }
                    }
                }

                is Failure -> {
                    val error = response.error
                    Logger.w(error, error.message)

                    when (error) {
                        is SocketException,
                        is UnknownHostException,
                        -> {
                            Logger.w("Network error")
                            // There is no return here, so the loop repeats immediately while the
                            // scope stays active.
                            retryer.retryFetch(null, "AdLoader", RetryOnNetworkError(loader, scope))
                        }

                        else -> {
                            Logger.w("General error")
                            // Any other exception, including a NullPointerException from a missing
                            // header, ends up here unless transformNetworkErrors maps it to
                            // another type.
                            loader.reportError(8003)
                            scope.cancel()
                            return
                        }
                    }
                }
            }
        } while (scope.isActive)
    }
}
