/*
 * Adapts a one-argument Kotlin function into an Observer, which passes each changed value straight
 * to that function.
 */
package com.welvozo.squishedpea.payment.view

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter<T : Any>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate() = this.function

    override fun onChanged(t: T) = function(t)

    /**
     * Equality and hash come only from the wrapped function, so two adapters around the same
     * function are equal.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode() = getFunctionDelegate().hashCode()
}
