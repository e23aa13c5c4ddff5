package com.welvozo.squishedpea.cart.view

/**
 * One-argument callbacks of [CartFragment]; [caseIndex] selects which one runs. Case 1 learns
 * whether a substitute choice went through and, when it did, reads the cart again.
 */
class CartFragmentCallbackHandler(
    val fragment: CartFragment,
    val caseIndex: Int
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        when (caseIndex) {
            1 -> if (isSuccess) fragment.cartViewModel.fetchCart()
        }
    }
}
