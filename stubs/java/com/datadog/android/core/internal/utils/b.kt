// Stand-in for the RUM/logging SDK's internal logger, written from its one caller.
package com.datadog.android.core.internal.utils

import android.util.Log

@Suppress("ClassName")
object b {
    fun b(message: String) {
        Log.e("Datadog", message)
    }
}
