// Stand-in (React Native is not served): the old React Native host's lifecycle hooks that the
// app's merged runnable calls (g: the host resumed, a: the host paused); only counted here.
package com.facebook.react

object ReactInstanceManager {
    var resumed = 0
        private set
    var paused = 0
        private set

    @JvmStatic fun g() { resumed++ }

    @JvmStatic fun a() { paused++ }
}
