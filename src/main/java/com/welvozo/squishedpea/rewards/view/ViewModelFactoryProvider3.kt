/*
 * Supplies the fragment's Dagger view model factory on demand. Both branches return the same
 * factory, so mode does not change the result.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class ViewModelFactoryProvider3(
    private val fragment:GroceryDollarsRedeemSuccessFragment,
    private val mode: Int
) : () -> DaggerViewModelFactory {
    override fun invoke(): DaggerViewModelFactory = when (mode) {
        0 -> { fragment.viewModelFactory }
        else -> { fragment.viewModelFactory }
    }
}
