/*
 * Wraps a lambda as a LiveData Observer that forwards each value unchanged. Its equality and hash
 * follow the wrapped function, so two wrappers around the same function compare equal.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

@Suppress("FunctionName")
internal fun <T> Observer(function: (T?) -> Unit): Observer<T> = object : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter
            && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
