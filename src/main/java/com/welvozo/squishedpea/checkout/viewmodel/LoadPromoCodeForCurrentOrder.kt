package com.welvozo.squishedpea.checkout.viewmodel

import com.welvozo.squishedpea.utils.displayText

/**
 * Only the first adjustment is used. A null or empty list leaves both shoppingListEvent and
 * lastTipText untouched.
 */
internal suspend fun CheckoutViewModel.loadPromoCodeForCurrentOrder() {
    val tips = orderRepository.getPromoCodeAdjustments()
    if (!tips.isNullOrEmpty()) {
        shoppingListEvent.value = tips.firstOrNull()

        tips.firstOrNull().let {
            lastTipText = displayText(it?.promoCode)
        }
    }

}
