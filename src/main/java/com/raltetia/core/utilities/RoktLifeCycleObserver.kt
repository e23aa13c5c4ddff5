/*
 * On each resume, calls resume on every pending handler in insertion order, then empties the set,
 * all under a lock on this observer; equal handlers are held only once.
 */
package com.raltetia.core.utilities

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import javax.inject.Singleton

@Singleton
class RoktLifeCycleObserver constructor(
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    private val pendingHandlers = LinkedHashSet<LifecycleHandler>()

    override fun onResume(owner: LifecycleOwner) {
        synchronized(this) {
            pendingHandlers.forEach { it.resume() }
            pendingHandlers.clear()
        }
    }
}
