/*
 * Wraps a lambda as a LiveData Observer whose identity is the lambda itself.
 */
package com.welvozo.squishedpea.listing.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(
    private val block: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return block
    }

    override fun onChanged(value: T) {
        block(value)
    }

    /**
     * Adapters wrapping the same function are equal, so a freshly built adapter can find and
     * remove an earlier registration.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
           return getFunctionDelegate() == other.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
