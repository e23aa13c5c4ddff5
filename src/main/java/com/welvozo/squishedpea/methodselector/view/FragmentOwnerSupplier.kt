/*
 * Returns the fragment given at construction, typed as Any, on every call.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.fragment.app.Fragment

class FragmentOwnerSupplier(
        private val fragment: Fragment
) : () -> Any {
    override fun invoke() = fragment
}
