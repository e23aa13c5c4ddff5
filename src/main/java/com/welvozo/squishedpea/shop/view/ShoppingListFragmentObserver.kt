/*
 * Adapts a one-argument Kotlin function into an androidx.lifecycle Observer that forwards each new
 * value to that function unchanged.
 */
package com.welvozo.squishedpea.shop.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ShoppingListFragmentObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?): Unit =
        function.invoke(value)

    /**
     * Two adapters are equal when they wrap the same function, so collections keyed by observer
     * treat them as one entry.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    /**
     * Hashes the wrapped function so hashCode stays consistent with equals.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> =
        function
}
