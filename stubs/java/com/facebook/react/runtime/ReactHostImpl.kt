// Stand-in (React Native is not served): the new React Native host's hooks the merged runnable
// calls (W: start the host, D: destroy it); here they only flip whether a host runs.
package com.facebook.react.runtime

object ReactHostImpl {
    var running = false
        private set

    @JvmStatic fun W() { running = true }

    @JvmStatic fun D() { running = false }
}
