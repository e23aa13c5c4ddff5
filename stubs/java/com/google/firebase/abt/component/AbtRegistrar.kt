// Stand-in for Firebase's AbtRegistrar (see com/google/firebase/components/Registrars.kt).
package com.google.firebase.abt.component

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.RegisteredComponent

object AbtRegistrar {
    /**
     * Unlike Firebase, reads nothing from container and builds no service; returns only a named
     * record.
     */
    @JvmStatic fun a(container: ComponentContainer): Any = RegisteredComponent("AbtRegistrar.a", container)
}
