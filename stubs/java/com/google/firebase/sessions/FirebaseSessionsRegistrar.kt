// Stand-in for Firebase's FirebaseSessionsRegistrar (see com/google/firebase/components/Registrars.kt).
package com.google.firebase.sessions

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.RegisteredComponent

object FirebaseSessionsRegistrar {
    /**
     * Unlike Firebase, which builds the sessions services from container's dependencies, all six
     * return only named records.
     */
    @JvmStatic fun a(container: ComponentContainer): Any = RegisteredComponent("FirebaseSessionsRegistrar.a", container)
    @JvmStatic fun b(container: ComponentContainer): Any = RegisteredComponent("FirebaseSessionsRegistrar.b", container)
    @JvmStatic fun c(container: ComponentContainer): Any = RegisteredComponent("FirebaseSessionsRegistrar.c", container)
    @JvmStatic fun d(container: ComponentContainer): Any = RegisteredComponent("FirebaseSessionsRegistrar.d", container)
    @JvmStatic fun e(container: ComponentContainer): Any = RegisteredComponent("FirebaseSessionsRegistrar.e", container)
    @JvmStatic fun f(container: ComponentContainer): Any = RegisteredComponent("FirebaseSessionsRegistrar.f", container)
}
