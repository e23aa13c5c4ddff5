/*
 * Runs one of two actions for GlobalWebViewFragment, picked by the action code given at
 * construction, and is itself a one-argument function so it can be handed to anything that takes a
 * callback. Action 0 handles a back press by flagging the fragment as pending setup and emitting
 * On_BACK_PRESSED through the fragment's view model. Any other code treats the argument as the
 * fragment's WebView and injects scripts into its page that report back through the page's Android
 * object.
 */
package com.welvozo.squishedpea.globalwebview.view

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.globalwebview.model.state.WebViewEventHandler
import com.welvozo.squishedpea.utils.JavascriptResultCallback

class BackPressHandler(val fragment: GlobalWebViewFragment, val action: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (action) {
            0 -> {
                // The cast throws if the argument is null or not an OnBackPressedCallback, so
                // action 0 must only be invoked by a back-press dispatcher.
                val callback = argument as OnBackPressedCallback
                fragment.isPendingSetup = true
                val model = fragment.viewModel
                // The flag was set just above, so the event is emitted on each back press.
                if (fragment.isPendingSetup) {
                    model.emit(WebViewEventHandler.On_BACK_PRESSED)
                }
            }
            else -> {
                var jsCode: String
                // A null argument passes this cast and skips both scripts, while any other
                // non-WebView type throws.
                val webView: WebView? = argument as WebView?
                if (fragment.isAdded && fragment.context != null && fragment.args.title == fragment.getString(
                        R.string.txt_fuelsignup
                    ) && webView != null
                ) {
                    // Runs only while the fragment is attached, has a context and its title
                    // argument equals the fuel sign-up string; the javascript: URL makes the
                    // current page rewire skipBtn to call Android.showAlert().
                    jsCode =
                        """javascript:document.getElementById('skipBtn').onclick = function(){Android.showAlert()}"""
                    webView.loadUrl(jsCode)
                }
                // In this raw string ${'$'} yields a literal dollar sign, so the page sees
                // window.$store. Each sign-in-button click restarts a 10-second timeout that
                // removes the login watcher, and on account pages a watcher posts
                // SECURE_LOGIN_COMPLETE once when secureLogin turns true. The script polls every
                // 250 ms until the store exists, then posts CART_SUBTOTAL and CART_ITEMS JSON
                // messages on each change, and it sets two sessionStorage flags.
                jsCode = """
                    (function() {
                        var cancelSignInListener = null
                        var clearnSignInListenerIfNeverComplete = null
                        function removeListener() {
                            if (typeof cancelSignInListener === 'function') {
                                cancelSignInListener()
                                cancelSignInListener = null
                            }
                        }
                        document.addEventListener('click', function(e) {
                            var element = e.target;
                            if (element.id == "sign-in-button") {
                                clearTimeout(clearnSignInListenerIfNeverComplete)
                                clearnSignInListenerIfNeverComplete = setTimeout(() => { removeListener() }, 10000)
                                if (typeof cancelSignInListener !== 'function' && window.location.href.includes("account")) {
                                    cancelSignInListener = window.${'$'}store.watch((state) => {
                                            return state.LoginStatus.secureLogin
                                        },
                                        (current, last) => {
                                            if (current != last && current === true) {
                                                Android.postMessage("SECURE_LOGIN_COMPLETE");
                                                removeListener()
                                                clearTimeout(clearnSignInListenerIfNeverComplete)
                                            }
                                        },{})
                                }
                            }
                        })
                        const sharedVueInterval = setInterval(watchSharedvue, 250);
                        var cartSubtotalListener;
                        var cartCountListener;
                        function watchSharedvue() {
                            if (window.${'$'}store) {
                                clearInterval(sharedVueInterval)
                                cartSubtotalListener = window.${'$'}store.watch((state) => {
                                    return state.Cart.cart.subTotalPrice
                                },
                                (current, last) => {
                                    if (current != last) {
                                      let message = { message:"CART_SUBTOTAL", value: current };
                                      let messageAString = JSON.stringify(message);
                                      Android.postMessage(messageAString);
                                    }
                                },{})
                                cartCountListener = window.${'$'}store.watch((state) => {
                                    return state.Cart.cart.items
                                },
                                (current, last) => {
                                    if (current != last) {
                                    let message = { message:"CART_ITEMS", value: current };
                                    let messageAString = JSON.stringify(message);
                                    Android.postMessage(messageAString);
                                    }
                                },{})
                            }
                        }
                      window.sessionStorage.setItem('continue_edit_pending_cart', true);
                      window.sessionStorage.setItem('started_new_cart', true);
                    })();
                """.trimIndent()
                // The safe call skips evaluation when the web view is null; the script's return
                // value goes to JavascriptResultCallback(1).
                webView?.evaluateJavascript(jsCode, JavascriptResultCallback(1))
            }
        }
    }
}
