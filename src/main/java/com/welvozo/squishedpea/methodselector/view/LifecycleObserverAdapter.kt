/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each onChanged value to that
 * function.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Two adapters are equal when they wrap equal functions, and hashCode follows the same
     * delegate, so both methods stay consistent.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) { function(value) }
}
