package com.welvozo.squishedpea.checkout.view

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the given callback; two such observers
 * are equal when they wrap the same callback.
 */
internal class CheckoutConfirmationObserver(private val callback: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    /**
     * Returning the callback is what lets equality and hashing below go by the callback, not the
     * wrapper.
     */
    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two wrappers built separately around the same callback count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Hashes the same delegate equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        callback(value)
    }
}
