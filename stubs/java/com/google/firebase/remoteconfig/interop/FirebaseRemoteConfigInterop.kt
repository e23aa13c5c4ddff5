// Stand-in for the remote config's interop with Crashlytics: a(listener) registers the listener.
package com.google.firebase.remoteconfig.interop

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener

class FirebaseRemoteConfigInterop {
    val listeners = mutableListOf<CrashlyticsRemoteConfigListener>()

    fun a(listener: CrashlyticsRemoteConfigListener) {
        listeners += listener
    }
}
