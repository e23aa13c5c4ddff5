package com.welvozo.squishedpea.checkout.viewmodel

import com.welvozo.squishedpea.utils.displayText

/**
 * Only the first adjustment is used. A null or empty list leaves both orderPromoAdjustment and
 * appliedPromoCode untouched.
 */
internal suspend fun CheckoutViewModel.loadPromoCodeForCurrentOrder() {
    val adjustments = orderRepository.getPromoCodeAdjustments()
    if (!adjustments.isNullOrEmpty()) {
        orderPromoAdjustment.value = adjustments.firstOrNull()

        adjustments.firstOrNull().let {
            appliedPromoCode = displayText(it?.promoCode)
        }
    }

}
