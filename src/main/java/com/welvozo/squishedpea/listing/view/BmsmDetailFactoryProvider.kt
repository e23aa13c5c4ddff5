/*
 * Returns a value for one of several call sites, chosen by caseIndex. Indexes 0 to 4 all return
 * the fragment's viewModelFactory. Any other index pops the fragment's back stack, and that call's
 * result is returned as Any.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class BmsmDetailFactoryProvider(val fragment: BmsmDetailFragment, val caseIndex: Int) : () -> Any {
    override fun invoke() = when (caseIndex) {
        0 -> {
            fragment.viewModelFactory
        }
        1 -> {
            fragment.viewModelFactory
        }
        2 -> {
            fragment.viewModelFactory
        }
        3 -> {
            fragment.viewModelFactory
        }
        4 -> {
            fragment.viewModelFactory
        }
        else -> {
            fragment.popBackStackToDefault()
        }
    }
}
