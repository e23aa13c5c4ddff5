// Stand-in for the push SDK's app-focus tracking (not served): b tells whether tracking is stopped.
package com.onesignal

object OSFocusHandler {
    @JvmField var b = false
}
