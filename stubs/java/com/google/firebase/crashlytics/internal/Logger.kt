// Stand-in for Crashlytics' internal logger (Crashlytics is not served): a(level) notes a log line of
// that android.util.Log level; b is the shared logger.
package com.google.firebase.crashlytics.internal

class Logger {
    val levels = mutableListOf<Int>()

    fun a(level: Int) {
        levels += level
    }

    companion object {
        @JvmField val b = Logger()
    }
}
