// Stand-in for the React Native web view library (not served): the web view's chrome client with
// the permission requests it waits on: the geolocation callback (u0) and origin (v0), the web
// permission request (s0) and the resources granted so far (t0), the permissions still to ask for
// (x0); w0 tells whether a permission request is in progress.
package com.reactnativecommunity.webview

import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

class RNCWebChromeClient : WebChromeClient() {
    @JvmField var w0 = false
    @JvmField var u0: GeolocationPermissions.Callback? = null
    @JvmField var v0: String? = null
    @JvmField var s0: PermissionRequest? = null
    @JvmField var t0: ArrayList<String>? = null
    @JvmField var x0: ArrayList<String> = ArrayList()

    /** Asks for the next pending permissions. */
    fun a(pending: List<String>) {
        w0 = true
        x0 = ArrayList(pending)
    }
}
