/*
 * Handles each web view event the fragment observes. Client setup, URL loading and navigation
 * completion each end by passing the same event on to the view model's triggerEventController.
 * Back presses move back in the page history or leave the screen. The remaining events do nothing
 * here.
 */
package com.welvozo.squishedpea.globalwebview.view

import android.net.Uri
import com.welvozo.squishedpea.analytics.AdobeSdkHelper
import com.welvozo.squishedpea.databinding.FragmentGlobalWebviewBinding
import com.welvozo.squishedpea.globalwebview.datasource.remote.GlobalWebViewChromeClient
import com.welvozo.squishedpea.globalwebview.model.state.WebViewEventHandler
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class WebViewEventListener(
    private val fragment: GlobalWebViewFragment,
    private val binding: FragmentGlobalWebviewBinding
): (WebViewEventHandler) -> Unit {

    override fun invoke(type: WebViewEventHandler) {
        when (type) {
            WebViewEventHandler.ON_NAVIGATION_COMPLETE -> {
                fragment.viewModel.triggerEventController(type)
            }
            WebViewEventHandler.ON_LOAD_CLIENT -> {
                // Assign WebViewClient & ChromeClient
                binding.webView.webViewClient = fragment.customWebViewClient
                val client = GlobalWebViewChromeClient()
                binding.webView.webChromeClient = client

                // The view model receives the raw link argument, while the URL actually loaded
                // comes from its currentUrl.
                fragment.viewModel.setupWebView(fragment.args.linkOrPath)
                fragment.viewModel.triggerEventController(type)
            }
            WebViewEventHandler.ON_LOAD_URL -> {
                // Load URL.
                if (fragment.viewModel.currentUrl.isNotEmpty()) {

                    var url =  fragment.viewModel.currentUrl
                    val remoteConfig = AdobeSdkHelper.getRemoteConfig()
                    // When the remote config has the analytics SDK enabled, the ECID and appId
                    // values are appended as query parameters, each only if it is non-empty. For
                    // example, a.com/p becomes a.com/p?ECID=x&appId=y.
                    if (remoteConfig != null && remoteConfig.adobeSdkEnabled) {
                        url = Uri.parse(url).buildUpon().apply {
                            val ecid = AdobeSdkHelper.getEcid()
                            if (ecid.isNotEmpty()) {
                                appendQueryParameter("ECID",ecid)
                            }

                            val appId = AdobeSdkHelper.getAppId()
                            if (appId.isNotEmpty()) {
                                appendQueryParameter("appId",appId)
                            }

                        }.build().toString()
                    }
                    binding.webView.loadUrl(url)
                }
                fragment.viewModel.triggerEventController(type)
            }
            WebViewEventHandler.On_BACK_PRESSED -> {
                // Back first walks the page's own history, and the screen closes only when that
                // history is empty.
                if (binding.webView.canGoBack()) binding.webView.goBack() else fragment.popBackStackToDefault()
            }
            WebViewEventHandler.FETCH_USER_SESSION -> {
            }
            WebViewEventHandler.LOAD_USER_SESSION -> {
            }
            WebViewEventHandler.ON_FAILURE -> {
            }
            WebViewEventHandler.ON_SUCCESS -> {
            }
            WebViewEventHandler.ON_BOTTOM_NAV_PRESSED -> {
            }
        }
    }

}
