/*
 * Yields the ViewModelStore of a lazily resolved owner, which is resolved on first invoke, not at
 * construction.
 */
package com.welvozo.squishedpea.cart.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelStoreLambda33(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
