/*
 * Wraps a lambda as a LiveData observer of web view events and passes each changed value straight
 * to it.
 */
package com.welvozo.squishedpea.globalwebview.view

import androidx.lifecycle.Observer
import com.welvozo.squishedpea.globalwebview.model.state.WebViewEventHandler
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    val callback: (WebViewEventHandler) -> Unit,
): Observer<WebViewEventHandler>, FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = callback

    override fun onChanged(value: WebViewEventHandler) {
        callback(value)
    }

    /**
     * Equality and hash follow the wrapped lambda, so two adapters around the same lambda count as
     * the same observer.
     */
    override fun equals(other: Any?) = other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
