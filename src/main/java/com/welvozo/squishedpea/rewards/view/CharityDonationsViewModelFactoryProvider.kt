/*
 * Supplies the redeem-success fragment's viewModelFactory through a Function0, so the property is
 * read only when invoke runs, not at construction.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class CharityDonationsViewModelFactoryProvider(
    val fragment: CharityDonationsRedeemSuccessFragment,
    val handler: Int
) : Function0<DaggerViewModelFactory> {
    override fun invoke(): DaggerViewModelFactory {
        // Both branches return the same property, so the handler value never changes the result.
        return when (handler) {
            0 -> {
                fragment.viewModelFactory
            }
            else -> {
                fragment.viewModelFactory
            }
        }
    }
}
