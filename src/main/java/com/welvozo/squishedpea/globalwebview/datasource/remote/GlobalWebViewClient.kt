package com.welvozo.squishedpea.globalwebview.datasource.remote

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import javax.inject.Inject

/**
 * The web view's client: remembers the page that is loaded and, once a page has finished, hands
 * the web view to [backPressHandler] so the screen can add its page scripts.
 */
class GlobalWebViewClient @Inject constructor() : WebViewClient() {

    /** The address of the page last loaded; empty before the first page. */
    var baseUrl: String = ""

    var backPressHandler: ((Any?) -> Unit)? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        baseUrl = url.orEmpty()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        baseUrl = url.orEmpty()
        backPressHandler?.invoke(view)
    }
}
