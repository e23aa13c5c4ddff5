/*
 * Applies a promo code to the order and turns the outcome into a PromoCodeState, starting from
 * Applying while the repository mutation runs. A result carrying errors maps the first error's
 * status extension to a localized message through promoCodeErrorMessages. A response whose code is
 * not PROMO_CODE_UPDATED gets the generic message. Success stores the code in appliedPromoCode,
 * refreshes the order and publishes Applied.
 */
package com.welvozo.squishedpea.checkout.viewmodel

import android.app.Application
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.type.OrderAdjustmentCode
import com.welvozo.squishedpea.utils.toStringOrNull

internal class AddPromoCodeAction(
    private val viewModel: CheckoutViewModel,
    private val promoCode: String
) {

    suspend operator fun invoke() {
        // Applying is published before the suspending mutation so observers can show progress
        // while it runs.
        viewModel.promoCodeState.value = CheckoutViewModel.PromoCodeState.Applying

        val res = viewModel.getApplication<Application>().resources
        val promoCodeMutationResult = viewModel.checkoutRepository.applyPromoCode(promoCode)
        val errors = promoCodeMutationResult?.errors
        if (promoCodeMutationResult == null || errors != null) {
            if (errors != null && errors.isNotEmpty()) {
                // Only the first error decides the message, and any later errors in the list are
                // ignored.
                val e = errors.firstOrNull()

                val status = e?.extensions?.get("status")
                // errorTag stays null when the error has no extensions or no status entry, which
                // selects the generic message below.
                val errorTag = if (e?.extensions != null && status != null) status.toStringOrNull() else null

                // The message is looked up by errorTag. For example, status PROMO_CODE_EXPIRED
                // yields the expired string, while a status with no entry in the map falls back to
                // the generic string.
                viewModel.promoCodeState.value =
                    CheckoutViewModel.PromoCodeState.Error(
                        if (errorTag != null) {
                            // promoCodeErrorMessages acts as a status-to-message lookup that is filled
                            // only while it is empty, so strings are resolved from resources on
                            // the first tagged error and reused afterwards.
                            viewModel.promoCodeErrorMessages.apply {
                                if (isEmpty()) {
                                    clear()
                                    put(
                                        "PROMO_CODE_EXPIRED",
                                        res.getString(R.string.promo_code_error_expired)
                                    )
                                    put(
                                        "PROMO_CODE_INVALID_BUS_RULE",
                                        res.getString(
                                            R.string.promo_code_error_invalid_bus_rule
                                        )
                                    )
                                    put(
                                        "PROMO_CODE_INVALID",
                                        res.getString(R.string.promo_code_error_invalid)
                                    )
                                    put(
                                        "PROMO_CODE_ORDER_NAOT_AVAIL",
                                        res.getString(
                                            R.string.promo_code_error_not_available
                                        )
                                    )
                                    // Several statuses share one message:
                                    // PROMO_CODE_REFER_CODE_REDEEMED, PROMO_CODE_VIP_EXISTS and
                                    // PROMO_CODE_ALREADY_REDEEMED all map to the code-redeemed
                                    // string.
                                    put(
                                        "PROMO_CODE_REFER_CODE_REDEEMED",
                                        res.getString(
                                            R.string.promo_code_error_code_redeemed
                                        )
                                    )
                                    put(
                                        "PROMO_CODE_VIP_EXISTS",
                                        res.getString(
                                            R.string.promo_code_error_code_redeemed
                                        )
                                    )
                                    put(
                                        "PROMO_CODE_USER_QTY_EXCEED",
                                        res.getString(
                                            R.string.promo_code_error_user_qty_exceed
                                        )
                                    )
                                    put(
                                        "PROMO_CODE_VIP_NOT_FIRST",
                                        res.getString(
                                            R.string.promo_code_error_vip_not_first
                                        )
                                    )
                                    put(
                                        "PROMO_CODE_ALREADY_REDEEMED",
                                        res.getString(
                                            R.string.promo_code_error_code_redeemed
                                        )
                                    )
                                    // PROMO_CODE_USER_OUT_SD reuses the same invalid-code string
                                    // as PROMO_CODE_INVALID.
                                    put(
                                        "PROMO_CODE_USER_OUT_SD",
                                        res.getString(R.string.promo_code_error_invalid)
                                    )
                                    put(
                                        "PROMO_CODE_TOT_QTY_EXCEED",
                                        res.getString(
                                            R.string.promo_code_error_total_qty_exceed
                                        )
                                    )
                                    // An explicit unknown-error status gets its own string,
                                    // separate from the generic fallback used for statuses missing
                                    // from this map.
                                    put(
                                        "PROMO_CODE_UNKNOWN_ERROR",
                                        res.getString(R.string.promo_code_error_unknown)
                                    )
                                    put(
                                        "PROMO_CODE_PAST_CUTOFF",
                                        res.getString(
                                            R.string.promo_code_error_no_longer_valid
                                        )
                                    )
                                }
                            }[errorTag]
                                ?: res.getString(R.string.promo_code_error_generic)
                        } else {
                            // With no usable status, the generic message is shown without touching
                            // the lookup map.
                            res.getString(R.string.promo_code_error_generic)
                        }
                    )
            }
            return
        }

        // Check if request was successful
        val code = promoCodeMutationResult.data?.updateOrderAdjustment?.code
        // Null data, a null updateOrderAdjustment or any other code all fail this check, so only
        // an explicit PROMO_CODE_UPDATED counts as applied.
        if (code != OrderAdjustmentCode.PROMO_CODE_UPDATED) {
            viewModel.promoCodeState.value = CheckoutViewModel.PromoCodeState.Error(
                res.getString(R.string.promo_code_error_generic)
            )
            return
        }

        // The accepted code is stored in appliedPromoCode before the refresh, and Applied reports that
        // stored value.
        viewModel.appliedPromoCode = promoCode
        // Applied is set only after refreshOrder returns.
        viewModel.refreshOrder()

        viewModel.promoCodeState.value = CheckoutViewModel.PromoCodeState.Applied(viewModel.appliedPromoCode)
    }
}
