package com.welvozo.squishedpea.onboarding.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer]; equality and hash code follow the wrapped function.
 */
class ObserverCallbackAdapter<T>(val callback: kotlin.jvm.functions.Function1<T?,kotlin.Unit>): Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: T) =
        callback.invoke(value)

    /**
     * Any Observer that is also a FunctionAdapter is compared by its wrapped function, so two
     * adapters around the same lambda are equal.
     */
    override fun equals(other: kotlin.Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            this.functionDelegate == other.functionDelegate
        else
            false

    /**
     * Hashes the same function that equals compares, so equal adapters always share a hash.
     */
    override fun hashCode(): kotlin.Int = functionDelegate.hashCode()
}
