// Stand-in for Crashlytics' proxy that holds the native component once it is available (b).
package com.google.firebase.crashlytics.internal

import java.util.concurrent.atomic.AtomicReference

class CrashlyticsNativeComponentDeferredProxy {
    @JvmField val b = AtomicReference<CrashlyticsNativeComponent?>()
}
