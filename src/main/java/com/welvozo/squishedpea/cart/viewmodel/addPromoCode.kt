/*
 * Applies a promo code through orderRepository and publishes progress and result in
 * promoCodeState. If the response carries errors, the Error text is looked up in
 * promoErrorMessages by the first error's status extension, with a generic message for unknown
 * statuses. If it carries none, the code counts as applied only when updateOrderAdjustment reports
 * PROMO_CODE_UPDATED, and only then is appliedPromoCode recorded.
 */
package com.welvozo.squishedpea.cart.viewmodel

import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.type.OrderAdjustmentCode
import com.welvozo.squishedpea.utils.formatMessage
import kotlinx.coroutines.launch

fun CartViewModel.addPromoCode(
    promoCode: String
) = viewModelScope.launch {
    // If the response has an empty error list, nothing below replaces this state, so Applying
    // remains.
    promoCodeState.value = CartViewModel.PromoCodeState.Applying

    val resources = applicationContext().resources
    val result = orderRepository.applyPromoCode(promoCode)

    if (result?.errors != null) {
        // An empty error list leaves the state untouched
        if (result.errors!!.isNotEmpty()) {

            // The fallback "0" matches none of the keys put in promoErrorMessages, so a missing
            // status ends in the generic apply error.
            val errorStatus =
                result.errors?.get(0)?.extensions?.get("status")?.formatMessage() ?: "0"

            // The map is filled only while it is empty, so later calls reuse the strings resolved
            // on the first error, and several statuses share one message resource.
            promoErrorMessages.let { promoMap ->
                if (promoMap.isEmpty()) {
                    promoMap.clear()
                    promoMap["PROMO_CODE_EXPIRED"] =
                        resources.getString(R.string.promo_code_expired_message)
                    promoMap["PROMO_CODE_INVALID_BUS_RULE"] =
                        resources.getString(R.string.promo_code_invalid_bus_rule_message)
                    promoMap["PROMO_CODE_INVALID"] =
                        resources.getString(R.string.promo_code_not_valid_message)
                    promoMap["PROMO_CODE_ORDER_NAOT_AVAIL"] =
                        resources.getString(R.string.promo_code_order_naot_avail_message)
                    promoMap["PROMO_CODE_REFER_CODE_REDEEMED"] =
                        resources.getString(R.string.promo_code_refer_code_redeemed_message)
                    promoMap["PROMO_CODE_VIP_EXISTS"] =
                        resources.getString(R.string.promo_code_refer_code_redeemed_message)
                    promoMap["PROMO_CODE_USER_QTY_EXCEED"] =
                        resources.getString(R.string.promo_code_user_qty_exceed_message)
                    promoMap["PROMO_CODE_VIP_NOT_FIRST"] =
                        resources.getString(R.string.promo_code_vip_not_first_message)
                    promoMap["PROMO_CODE_ALREADY_REDEEMED"] =
                        resources.getString(R.string.promo_code_refer_code_redeemed_message)
                    promoMap["PROMO_CODE_USER_OUT_SD"] =
                        resources.getString(R.string.promo_code_not_valid_message)
                    promoMap["PROMO_CODE_TOT_QTY_EXCEED"] =
                        resources.getString(R.string.promo_code_tot_qty_exceed_message)
                    promoMap["PROMO_CODE_UNKNOWN_ERROR"] =
                        resources.getString(R.string.promo_code_unknown_error_message)
                    promoMap["PROMO_CODE_PAST_CUTOFF"] =
                        resources.getString(R.string.promo_code_past_cutoff_message)
                }
                // For example, status PROMO_CODE_EXPIRED shows the expired text, while any status
                // not in the map shows apply_promo_code_error_message.
                promoCodeState.value = CartViewModel.PromoCodeState.Error(
                    promoMap[errorStatus]
                        ?: resources.getString(R.string.apply_promo_code_error_message)
                )
            }
        }

    } else {
        // Also reached when result is null, because result?.errors is then null.
        // orderAdjustmentResult is then null too, so the generic Error follows.
        val orderAdjustmentResult = result?.data?.updateOrderAdjustment

        promoCodeState.value = if (orderAdjustmentResult?.code == OrderAdjustmentCode.PROMO_CODE_UPDATED) {
            appliedPromoCode = promoCode
            CartViewModel.PromoCodeState.Applied(promoCode)
        } else {
            CartViewModel.PromoCodeState.Error(resources.getString(R.string.apply_promo_code_error_message))
        }
    }
}
