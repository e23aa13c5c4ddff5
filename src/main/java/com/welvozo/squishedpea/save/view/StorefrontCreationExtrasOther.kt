/*
 * Produces non-null CreationExtras, preferring extrasProducer, then defaultViewModelCreationExtras
 * from the lazily held owner, then CreationExtras.Empty.
 */
package com.welvozo.squishedpea.save.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class StorefrontCreationExtrasOther(public val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    public val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras =
        this.extrasProducer?.invoke() ?: run {
            // The as? cast gives null for an owner without a default factory, and that null leads
            // to the Empty fallback.
            val factoryOwner = this.ownerLazy.value as? HasDefaultViewModelProviderFactory
            factoryOwner?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
}
