// Stand-in for Firebase Crashlytics' component registrar (see com/google/firebase/components/Registrars.kt).
package com.google.firebase.crashlytics

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.RegisteredComponent

class CrashlyticsRegistrar {
    companion object {
        /**
         * Unlike Firebase, ignores registrar and builds no Crashlytics instance; returns only a
         * named record.
         */
        @JvmStatic
        fun a(registrar: CrashlyticsRegistrar, container: ComponentContainer): Any =
            RegisteredComponent("CrashlyticsRegistrar", container)
    }
}
