/*
 * Adapts a Kotlin function to a LiveData Observer so that wrappers around the same function
 * compare equal and hash alike.
 */
package com.welvozo.squishedpea.home.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 Observer that forwards each change to [function] and compares equal by that function.
 */
internal class LiveDataObserverFunction(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Only an object that is both an Observer and a FunctionAdapter with an equal delegate
     * matches; null or any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
