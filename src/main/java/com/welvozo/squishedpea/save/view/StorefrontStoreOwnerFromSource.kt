/*
 * Calls ownerSource and casts the result to ViewModelStoreOwner, throwing ClassCastException when
 * the value is not one.
 */
package com.welvozo.squishedpea.save.view

import androidx.lifecycle.ViewModelStoreOwner

class StorefrontStoreOwnerFromSource(
    val ownerSource: StorefrontOwnerSource
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerSource() as ViewModelStoreOwner
}
