package com.welvozo.squishedpea.globalwebview.datasource.remote

import android.webkit.WebChromeClient

/**
 * The web view's chrome client; the platform's handling of dialogs and progress is kept.
 */
class GlobalWebViewChromeClient : WebChromeClient()
