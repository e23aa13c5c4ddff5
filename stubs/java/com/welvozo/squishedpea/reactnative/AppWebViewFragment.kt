// Stand-in (React Native is not served, and the app's React Native host screen is not in the tree):
// the screen nav_app_webview opens. It starts the stand-in React host with the app's native modules
// (NativeModulesPackage) registered, takes what the app set for the React Native screen as its
// launch options, and shows the event it was opened for. No JavaScript runs.
package com.welvozo.squishedpea.reactnative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.runtime.ReactHostImpl
import com.welvozo.squishedpea.NativeModules.NativeModulesPackage
import com.welvozo.squishedpea.application.MainApplication

class AppWebViewFragment : Fragment() {
    lateinit var reactContext: ReactApplicationContext
        private set

    /** What the app handed the React Native screen before it opened. */
    val launchOptions = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchOptions.putString("nativeEventEndpoint", MainApplication.nativeEventEndpoint)
        launchOptions.putString("urlEndPoint", MainApplication.urlEndPoint)
        launchOptions.putString("reactModule", MainApplication.reactModule)
        launchOptions.putString("userLoyaltyCardNumber", MainApplication.userLoyaltyCardNumber)
        launchOptions.putBoolean("fullUrlLoaded", MainApplication.fullUrlLoaded)
        reactContext = ReactApplicationContext(requireContext().applicationContext, requireActivity())
        reactContext.registerNativeModules(NativeModulesPackage().createNativeModules(reactContext))
        ReactHostImpl.W()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = MainApplication.nativeEventEndpoint }

    override fun onDestroy() {
        ReactHostImpl.D()
        super.onDestroy()
    }
}
