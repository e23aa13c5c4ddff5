package com.welvozo.squishedpea.flybuy.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a lambda to [Observer] interface for use with LiveData.observe(). */
private class LiveDataObserverAdapter<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    /**
     * Null values are forwarded unchanged to the wrapped function.
     */
    override fun onChanged(t: T?) = function(t)

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Two adapters around the same lambda count as one observer; hashCode uses the same
        // function to keep the equals contract.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
