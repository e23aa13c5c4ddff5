// Stand-in for Firebase's TransportRegistrar (see com/google/firebase/components/Registrars.kt).
package com.google.firebase.datatransport

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.RegisteredComponent

object TransportRegistrar {
    /**
     * Unlike Firebase, builds no transport factory from container; all three return only named
     * records.
     */
    @JvmStatic fun a(container: ComponentContainer): Any = RegisteredComponent("TransportRegistrar.a", container)
    @JvmStatic fun b(container: ComponentContainer): Any = RegisteredComponent("TransportRegistrar.b", container)
    @JvmStatic fun c(container: ComponentContainer): Any = RegisteredComponent("TransportRegistrar.c", container)
}
