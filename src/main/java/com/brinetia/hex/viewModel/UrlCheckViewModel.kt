/*
 * Checks an install link by loading it in a throwaway WebView and logs analytics for the click, a
 * malformed link, or a load that is still running after the wait. The Compose-observable loading
 * flag is set before the load, cleared by the WebView client's callback, and read after the wait
 * to decide whether a timeout happened; the WebView is destroyed afterwards.
 */
package com.brinetia.hex.viewModel

import android.content.Context
import android.util.Patterns
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.brinetia.hex.UrlWebViewClient
import com.brinetia.hex.configure
import com.brinetia.hex.installLinkTimeout
import com.brinetia.hex.installBrinetiaClick
import com.brinetia.hex.invalidInstallLink
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.TimeConversions.secondsToMillis
import kotlinx.coroutines.delay

class UrlCheckViewModel: ViewModel() {
    var loading by mutableStateOf(false)

    suspend fun validateUrl(
        context: Context,
        url: String
    ) {
        // The click is recorded before validation, so every call logs it, even for empty or
        // malformed links.
        AnalyticsTracker(context).trackEvent(installBrinetiaClick())
        if (url.isEmpty() || !Patterns.WEB_URL.matcher(url).matches()) {
            AnalyticsTracker(context).trackEvent(invalidInstallLink())
            return
        }
        loading = true
        val webView = WebView(context)
            .configure()
            .apply {
                webViewClient = UrlWebViewClient(context) {
                    loading = false
                }
            }
            .apply { loadUrl(url) }
        // Still loading after the wait counts as a timeout
        delay(secondsToMillis(5))
        if (loading) {
            loading = false
            AnalyticsTracker(context).trackEvent(installLinkTimeout())
        }
        // Destroyed only after the wait, so the page keeps the whole delay to finish loading.
        webView.destroy()
    }
}
