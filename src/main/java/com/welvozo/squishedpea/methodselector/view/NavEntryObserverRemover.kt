/*
 * On an ON_DESTROY event from whatever lifecycle it is registered with, removes `observer` from
 * the back stack entry's lifecycle. This detaches `observer` from the entry once the observed
 * owner is destroyed. Both branches are identical, so `variant` has no effect. This remover does
 * not unregister itself.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * A [LifecycleEventObserver] which removes the given observer from the given [NavBackStackEntry] on ON_DESTROY.
 */
class NavEntryObserverRemover(
    val navBackStackEntry: NavBackStackEntry,
    val observer: LifecycleEventObserver,
    val variant: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (variant) {
            0 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Only the entry's lifecycle is changed; `source` is ignored, and every event
                    // other than ON_DESTROY is a no-op.
                    navBackStackEntry.lifecycle.removeObserver(observer)
                }
            }
            else -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.lifecycle.removeObserver(observer)
                }
            }
        }
    }
}
