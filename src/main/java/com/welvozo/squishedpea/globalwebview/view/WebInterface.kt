/*
 * Receives calls from JavaScript in the web page and turns them into app actions: closing the
 * screen, reporting cart totals to the main view model, and handing sign-in to the activity. The
 * fragment must be assigned before the page calls in. postMessage parses a JSON message and
 * dispatches on its message field. Cart item and cart subtotal messages each update one cached
 * value and then post both values as a pair, so the last known other value is reused. UI work is
 * launched on the main dispatcher because WebView delivers JavaScript calls on a background
 * thread.
 */
package com.welvozo.squishedpea.globalwebview.view

import android.webkit.JavascriptInterface
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/*** Class for interacting with the main interface of the WebView.
 *** These method can be called from JavaScript. **/
class WebInterface {

    lateinit var fragment: GlobalWebViewFragment

    /**
     * Last subtotal the page reported. CART_ITEMS posts it alongside the new count, and it stays
     * 0.0 until a CART_SUBTOTAL arrives.
     */
    private var cartSubtotal = 0.0

    /**
     * Last item count the page reported. CART_SUBTOTAL reuses it.
     */
    private var cartCount = 0

    // <editor-fold desc="Methods exposed to the web page">
    @JavascriptInterface
    fun showAlert() {
        CoroutineScope(Dispatchers.Main).launch {
            // Only the fuel sign-up page reacts. It reports a failed sign-up to the previous
            // screen and then closes.
            if (fragment.args.title == fragment.getString(R.string.txt_fuelsignup)) {
                fragment.setPreviousResult("FuelSignUP", false)
                fragment.popBackStackToDefault()
            }
        }
    }

    @JavascriptInterface
    fun postMessage(data: String) {
        try {
            // Do not handle web calls from pages which are not alive/visible anymore.
            if (!fragment.isAdded)
                return

            // Malformed JSON, a missing key or a bad number throws here or further down and is
            // caught at the end, so the message is dropped.
            val jsonObject = JSONObject(data)
            val jsMessageValue = jsonObject.getString("message")
            when (jsMessageValue) {
                "CLOSE_MODEL" -> {
                    CoroutineScope(Dispatchers.Main).launch { fragment.popBackStackToDefault() }
                }
                "CART_ITEMS" -> {
                    val jsonArrayString = jsonObject.getString("value")
                    val jsonArray = JSONArray(jsonArrayString)
                    // With weighted items on, [{variableWeight:true, qty:3},
                    // {variableWeight:false, qty:2}] counts 1 + 2 = 3. With the flag off, the same
                    // array counts 3 + 2 = 5.
                    val count = run {
                        var sum = 0
                        for (i in 0 until jsonArray.length()) {
                            if (fragment.remoteConfig.featureWeightedItems) {
                                jsonArray.getJSONObject(i).getBoolean("variableWeight")
                                if (jsonArray.getJSONObject(i).getBoolean("variableWeight")) {
                                    ++sum
                                } else {
                                    sum += jsonArray.getJSONObject(i).getInt("qty")
                                }
                            } else {
                                sum += jsonArray.getJSONObject(i).getInt("qty")
                            }
                        }
                        sum
                    }
                    cartCount = count
                    CoroutineScope(Dispatchers.Main).launch {
                        fragment.mainViewModel.cartCountAndSubTotalLiveData.postValue(
                            Pair(count, cartSubtotal))
                    }
                }
                "CART_SUBTOTAL" -> {
                    cartSubtotal = jsonObject.getString("value").toDouble()
                    CoroutineScope(Dispatchers.Main).launch {
                        fragment.mainViewModel.cartCountAndSubTotalLiveData.postValue(
                            Pair(cartCount, cartSubtotal))
                    }
                }
                "SIGNIN_CLICKED" -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        (fragment.requireActivity() as MainActivity).reverseCookieManager()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    // </editor-fold>
}
