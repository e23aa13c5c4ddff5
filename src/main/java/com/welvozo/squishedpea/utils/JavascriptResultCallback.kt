package com.welvozo.squishedpea.utils

import android.webkit.ValueCallback
import timber.log.Timber

/**
 * Receives what a script evaluated in a web view returned; [caseId] tells which script it was.
 * The account web view's scripts return nothing the app uses, so the result is only logged.
 */
class JavascriptResultCallback(val caseId: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Timber.d("Script $caseId returned $value")
    }
}
