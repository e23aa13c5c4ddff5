// Stand-in for Crashlytics' listener of remote config changes (Crashlytics is not served).
package com.google.firebase.crashlytics.internal

fun interface CrashlyticsRemoteConfigListener {
    fun onRolloutsChanged(rollouts: Any?)
}
