package com.welvozo.squishedpea.checkout.view

// Shared provider body for the FlyBuy checkout screen; index selects what is returned.
class FlyBuyCheckoutProvider(
    val fragment: FlyBuyCheckoutFragment,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            // Indexes 0 to 2 all return the same factory. Index 3 gives pickup state, and any
            // other index gives customer state.
            0 -> return fragment.viewModelFactory
            1 -> return fragment.viewModelFactory
            2 -> return fragment.viewModelFactory
            3 -> return fragment.checkoutViewModel.pickupState
            else -> return fragment.checkoutViewModel.customerState
        }
    }
}
