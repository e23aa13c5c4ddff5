/*
 * Exposes a fragment's viewModelFactory as a no-argument function; every caseIndex value, zero or
 * otherwise, returns that same factory.
 */
package com.welvozo.squishedpea.rewards.view

class CharityDonationViewModelFactoryProvider(val fragment: CharityDonationFragment, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return fragment.run {
                viewModelFactory
            }
            else -> return fragment.run {
                viewModelFactory
            }
        }
    }
}
