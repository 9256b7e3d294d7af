package com.brinetia.hex

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Follows an install link's redirects in a WebView and opens where it ends (the store, or the final page),
 * then calls [onFinished].
 */
class UrlWebViewClient(private val context: Context, private val onFinished: () -> Unit) : WebViewClient() {

    private var opened = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if ((uri.scheme == "http" || uri.scheme == "https") && uri.host != "play.google.com") {
            return false
        }
        open(view, uri)
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        open(view, Uri.parse(url))
    }

    private fun open(view: WebView, uri: Uri) {
        if (opened) return
        opened = true
        view.stopLoading()
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Nothing can open the link
        }
        onFinished()
    }
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.configure(): WebView {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    return this
}
