/*
 * Updates the checkout payment screen when view-model values change. The instance is a plain
 * function of type (Any?) -> Unit, so it can be handed to any observer that takes a lambda.
 * observerFor chooses how the untyped value is cast and which part of the fragment it updates:
 * payment card, subtotal, estimated total, promo state, totals list, service method name, subtotal
 * expansion, SNAP, taxes, or a promo adjustment. View writes go through _binding?, so they do
 * nothing once the binding is null.
 */
package com.welvozo.squishedpea.checkout.view

import android.app.AlertDialog
import android.view.View
import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.CartDataHelper
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.type.PaymentMethod
import timber.log.Timber

/**
 * Create one instance per observed value. The same observerFor must match the type that source
 * emits.
 */
class CheckoutPaymentObserver(val fragment: CheckoutPaymentFragment, val observerFor: Int) : (Any?) -> Unit {

    /**
     * Every branch casts t with as. A value of the wrong type throws ClassCastException rather
     * than being skipped.
     */
    override fun invoke(t: Any?) {
        when (observerFor) {
            1 -> {
                // If the state or its value is null, the method returns early and the card keeps
                // its previous contents.
                val paymentState = (t as CheckoutViewModel.PaymentState.Method?)?.value ?: return
                fragment.apply {
                    _binding?.layoutPaymentCard?.apply {
                        tvCheckoutCardName.text =
                            if (paymentState.paymentMethod == PaymentMethod.PEP) {
                                getString(
                                    R.string.placeholder_credit_card,
                                    paymentState.accountName,
                                    paymentState.accountNumber,
                                )
                            } else {
                                // A non-empty nickname selects the with-name format with three
                                // arguments: nickname, card type and last digits.
                                if (paymentState.nickname.isNotEmpty()) {
                                    getString(
                                        R.string.placeholder_credit_card_with_name,
                                        paymentState.nickname,
                                        paymentState.cardType,
                                        paymentState.accountNumber.takeLast(5)
                                    )
                                } else {
                                    getString(
                                        R.string.placeholder_credit_card,
                                        paymentState.cardType,
                                        paymentState.accountNumber.takeLast(5)
                                    )
                                }
                            }

                        // Expiration status is not shown for PEP payments
                        if (paymentState.paymentMethod != PaymentMethod.PEP) {
                            // Expired is checked before expiring soon. Only the expired case swaps
                            // the card icon for the expired icon.
                            if (paymentState.isExpired) {
                                tvCheckoutCardExpired.visibility = View.VISIBLE
                                tvCheckoutCardExpired.text = getString(R.string.expired)

                                ivCheckoutCardIcon.visibility = View.GONE
                                ivCheckoutCardExpiredIcon.visibility = View.VISIBLE
                            } else if (paymentState.isExpiringSoon) {
                                // An expiring card shows the label but keeps the normal card icon.
                                tvCheckoutCardExpired.visibility = View.VISIBLE
                                tvCheckoutCardExpired.text = getString(R.string.expiring_soon)

                                ivCheckoutCardIcon.visibility = View.VISIBLE
                                ivCheckoutCardExpiredIcon.visibility = View.GONE
                            } else {
                                // Only this branch sets the card name color to colorBlackText.
                                tvCheckoutCardName.setTextColor(requireContext().getColor(R.color.colorBlackText))

                                tvCheckoutCardExpired.visibility = View.GONE
                                // Clears the label text as well as hiding it.
                                tvCheckoutCardExpired.text = ""

                                ivCheckoutCardIcon.visibility = View.VISIBLE
                                ivCheckoutCardExpiredIcon.visibility = View.GONE

                            }
                        }
                    }
                }
            }
            2 -> {
                // A null subtotal returns early. Otherwise the Double fills price_placeholder.
                val subtotal = t as Double? ?: return
                fragment._binding?.layoutCartTotals?.tvSubtotal?.text =
                    fragment.getString(R.string.price_placeholder, subtotal)
            }
            3 -> {
                val estimatedTotal = t as Double?
                fragment._binding?.layoutCartTotals?.apply {
                    // Every emission hides tvEstTotal and shows layoutEstimatedTotal.
                    tvEstTotal.visibility = View.GONE
                    layoutEstimatedTotal.visibility = View.VISIBLE

                    tvEstimatedTotalAmount.text =
                        fragment.getString(R.string.view_checkout_estimated_total_details_amount_placeholder,
                            estimatedTotal)
                }
            }
            0 -> {
                // This cast is to a non-null type, so a null value throws. Applying is matched by
                // equality; Applied and Error are matched by type.
                when (val promoCodeState = t as CheckoutViewModel.PromoCodeState) {
                    CheckoutViewModel.PromoCodeState.Applying -> {
                        // The progress bar stays visible until an Applied or Error state hides it.
                        fragment._binding?.progressBar?.visibility = View.VISIBLE
                    }
                    is CheckoutViewModel.PromoCodeState.Applied -> {
                        fragment._binding?.layoutPromoCode?.tvPromoCodeApplied?.apply {
                            visibility = View.VISIBLE
                            text = promoCodeState.promoCode
                        }

                        fragment._binding?.progressBar?.visibility = View.GONE
                    }
                    is CheckoutViewModel.PromoCodeState.Error -> {

                        Timber.a("Error when processing Promocode")

                        val errorMessage = promoCodeState.message
                        // The dialog shows the state's message and has a single OK negative
                        // button, handled by DismissClickListener(12).
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.p20_text_error)
                            .setMessage(errorMessage)
                            .setNegativeButton(R.string.text_ok, DismissClickListener(12))
                            .show()
                        fragment._binding?.progressBar?.visibility = View.GONE
                    }
                }
            }
            4 -> {
                // A null list returns early. The list is passed to the adapter with an empty
                // string as the first argument.
                val totals = t as List<*>? ?: return
                fragment.totalsRecyclerAdapter.updateItems("", totals)
            }
            5 -> {
                val method = t as CartDataHelper.CartData.ServiceMethod? ?: return
                // Stores the name on the fragment. CheckoutPaymentClickListener reads it for
                // back-button analytics and the ecommerce transactionType.
                fragment.serviceMethodName = method.name
            }
            6 -> {
                // This cast is to non-null Boolean, so a null value throws.
                val arrowVisibility = t as Boolean
                // true shows the details with an up arrow. false hides them and shows a down
                // arrow.
                fragment._binding?.layoutCartTotals?.layoutSubtotalDetails?.visibility = if (arrowVisibility) View.VISIBLE else View.GONE
                fragment._binding?.layoutCartTotals?.ivSubtotalArrow?.apply {
                    setImageResource(
                        if (!arrowVisibility) {
                            R.drawable.ic_arrow_down
                        } else {
                            R.drawable.ic_arrow_up
                        }
                    )
                }

                // Only expansion is logged. Collapsing is not.
                if (arrowVisibility) {
                    AnalyticsHelper.logClick(
                        interactedElement = "expand subtotal details",
                        interactionLabel = "expand subtotal details",
                        page = "checkout: review payment details"
                    )
                }
            }
            7 -> {
                // true shows the SNAP name and apply_snap_benefits. false hides the name and shows
                // no_ebt_card_on_file.
                val snapBenefitsApplied = t as Boolean
                fragment._binding?.layoutSnap?.apply {
                    tvCheckoutSnapName.visibility = if (snapBenefitsApplied) View.VISIBLE else View.GONE
                    tvCheckoutSnapDescription.text = if (snapBenefitsApplied) {
                        fragment.getString(R.string.apply_snap_benefits)
                    } else {
                        fragment.getString(R.string.no_ebt_card_on_file)
                    }
                }
            }
            8 -> {
                val estimatedTaxes = t as Double?
                fragment._binding?.layoutCartTotals?.tvEstimatedTaxes?.text = fragment.getString(2132018290, estimatedTaxes)
            }
            else -> {
                // This branch handles every observerFor outside 0 to 8 and casts the value to
                // Adjustment.
                val adjustment = t as GetPromoCodeForCurrentOrderQuery.Adjustment
                // If applied is null or false, nothing changes.
                if (adjustment.applied == true) {

                    fragment._binding?.layoutPromoCode?.tvPromoCodeApplied?.apply {
                        visibility = View.VISIBLE
                        text = adjustment.code
                    }

                    fragment._binding?.progressBar?.visibility = View.GONE
                }
            }
        }
    }
}
