// Stand-in for Firebase's FirebaseInstallationsRegistrar (see com/google/firebase/components/Registrars.kt).
package com.google.firebase.installations

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.RegisteredComponent

object FirebaseInstallationsRegistrar {
    /**
     * Unlike Firebase, reads nothing from container and builds no service; returns only a named
     * record.
     */
    @JvmStatic fun a(container: ComponentContainer): Any = RegisteredComponent("FirebaseInstallationsRegistrar.a", container)
}
