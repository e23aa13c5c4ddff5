/*
 * Supplies CreationExtras for building a ViewModel from a lazily resolved owner, passing on that
 * owner's default extras when it offers them.
 */
package com.welvozo.squishedpea.cart.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class CreationExtrasLambda34(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        // Producer result first, then the owner's default extras, else empty extras
        return extrasProducer?.invoke() ?: run {
            // Reading value resolves the lazy owner here rather than at construction, and later
            // invokes get the same instance.
            val owner = ownerLazy.value
            // Owners that do not implement HasDefaultViewModelProviderFactory fall through to
            // CreationExtras.Empty.
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
