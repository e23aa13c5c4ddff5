/*
 * Follows the same fallback chain: a non-null extrasProducer result is returned first, else the
 * owner's default ViewModel creation extras, else CreationExtras.Empty.
 */
package com.welvozo.squishedpea.save.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class StorefrontCreationExtrasAlt(public val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    public val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras =
        this.extrasProducer?.invoke() ?: run {
            // The owner is resolved only when invoke runs, and if it does not implement
            // HasDefaultViewModelProviderFactory the chain ends at Empty.
            val factoryOwner = this.ownerLazy.value as? HasDefaultViewModelProviderFactory
            factoryOwner?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
}
