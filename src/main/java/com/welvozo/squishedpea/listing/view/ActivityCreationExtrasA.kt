/*
 * Supplies view model creation extras for a fragment, using the provider's result when there is
 * one and otherwise the host activity's defaults.
 */
package com.welvozo.squishedpea.listing.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasA(
    private val fragment: Fragment
) : () -> CreationExtras {

    private val extrasProvider: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        return extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
