// Stand-in for Firebase's DefaultUserAgentPublisher (see com/google/firebase/components/Registrars.kt).
package com.google.firebase.platforminfo

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.RegisteredComponent

object DefaultUserAgentPublisher {
    /**
     * Unlike Firebase, builds no user-agent publisher from container; returns only a named record.
     */
    @JvmStatic fun b(container: ComponentContainer): Any = RegisteredComponent("DefaultUserAgentPublisher.b", container)
}
