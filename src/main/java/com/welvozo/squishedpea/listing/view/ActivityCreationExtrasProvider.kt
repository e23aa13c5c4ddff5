/*
 * Supplies view-model creation extras, using the optional provider when one is given and otherwise
 * the host activity's defaults.
 */
package com.welvozo.squishedpea.listing.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val fragment: Fragment,
    private val provider: (() -> CreationExtras)? = null
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached.
        return provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
