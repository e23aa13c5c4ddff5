/*
 * Runs the removal in viewModelScope and moves promoCodeState from Applying to PromoCodeRemoved,
 * or to Error with the app's error message.
 */
package com.welvozo.squishedpea.cart.viewmodel

import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.type.OrderAdjustmentCode
import kotlinx.coroutines.launch

/** Removes the applied promo code (the promo code screen's Remove, ApplyPromoCodeClickListener). */
fun CartViewModel.removePromoCode() = viewModelScope.launch {
    promoCodeState.value = CartViewModel.PromoCodeState.Applying
    val result = orderRepository.removePromoCode()
    // A null response (the call threw) or any other adjustment code ends in Error, and
    // appliedPromoCode stays as it was.
    promoCodeState.value = if (result?.data?.removeOrderAdjustment?.code == OrderAdjustmentCode.PROMO_CODE_UPDATED) {
        appliedPromoCode = null
        CartViewModel.PromoCodeState.PromoCodeRemoved
    } else {
        CartViewModel.PromoCodeState.Error(applicationContext().resources.getString(R.string.apply_promo_code_error_message))
    }
}
