// Stand-in for Firebase's FirebaseDynamicLinkRegistrar (see com/google/firebase/components/Registrars.kt).
package com.google.firebase.dynamiclinks.internal

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.RegisteredComponent

object FirebaseDynamicLinkRegistrar {
    /**
     * Unlike Firebase, reads nothing from container and builds no service; returns only a named
     * record.
     */
    @JvmStatic fun a(container: ComponentContainer): Any = RegisteredComponent("FirebaseDynamicLinkRegistrar.a", container)
}
