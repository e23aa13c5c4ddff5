/*
 * Returns the viewModelStore of the lazily held owner, which is resolved on the first invocation
 * and reused after that.
 */
package com.welvozo.squishedpea.save.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StorefrontStoreFromLazyOwnerAlt(val owner: kotlin.Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
