/*
 * Fetches the fragment and casts it; an androidx Fragment is a ViewModelStoreOwner, so the cast
 * holds.
 */
package com.welvozo.squishedpea.save.view

import androidx.lifecycle.ViewModelStoreOwner

class StorefrontStoreOwnerFromFragment(
    val fragmentProvider: StorefrontFragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider() as ViewModelStoreOwner
}
