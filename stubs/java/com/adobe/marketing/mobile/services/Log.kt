// Stand-in for the analytics SDK's logger: debug (c) and error (d) lines go to the app's log.
package com.adobe.marketing.mobile.services

import timber.log.Timber

object Log {
    @JvmStatic fun c(message: String) = Timber.d(message)
    @JvmStatic fun d(message: String) = Timber.e(message)
}
