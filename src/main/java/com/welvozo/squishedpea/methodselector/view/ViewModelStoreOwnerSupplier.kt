/*
 * Casts the fragment from FragmentOwnerSupplier to ViewModelStoreOwner, which androidx Fragment
 * implements, so the cast holds.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
        private val supplier: FragmentOwnerSupplier
) : () -> ViewModelStoreOwner {
    override fun invoke() = supplier() as ViewModelStoreOwner
}
