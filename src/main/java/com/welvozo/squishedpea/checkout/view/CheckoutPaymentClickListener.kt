/*
 * Handles the taps on the checkout payment review screen. Each listener instance is tied to one
 * actionId, and that id picks the action: clear the selection, open the payment-method,
 * promo-code, gift-card or SNAP screens, save the checkout inputs and open the order summary, or
 * go back. Most branches also log a click to AnalyticsHelper. The review branch also sends an
 * Ecommerce event.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.checkout.helper.CheckoutAnalyticsHelper
import com.welvozo.squishedpea.checkout.helper.Ecommerce
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.toDisplayValue
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * The fragment is both the navigation host and the source of checkoutViewModel, memStore and
 * serviceMethodName, so it must be attached and have a view model when clicked.
 */
class CheckoutPaymentClickListener(
    val fragment: CheckoutPaymentFragment,
    val actionId: Int,
) : View.OnClickListener {
    /**
     * The tapped view is ignored, so the result depends only on actionId.
     */
    override fun onClick(view: View) {
        // Inside with(fragment), bare names such as checkoutViewModel, getString, memStore and the
        // navigate extensions resolve against the fragment.
        with(fragment)
        {
            // Ids 0 to 6 each have a branch. Any other id, such as -1 or 7, falls through to the
            // back branch.
            when (actionId) {
                1 -> {
                    // Only clears the selection. It does not navigate and logs nothing.
                    checkoutViewModel.clearSelection()
                }

                // The .let here is not a safe call, so the block always runs. If paymentDetails or
                // its id is null, the payment methods screen receives 0 as the id.
                0 -> {
                    // Change payment method
                    checkoutViewModel.paymentDetails?.id.let { paymentId ->
                        navigateWithDirections(
                            CheckoutPaymentFragmentDirections.actionCheckoutPaymentFragmentToPaymentMethodsFragment(
                                getString(R.string.cart_select_payment_method), paymentId ?: 0
                            )
                        )
                    }

                    AnalyticsHelper.logClick(
                        interactionLabel = "change payment method",
                        page = "checkout: review payment details",
                    )
                }

                // Passes the current promoCode so the promo screen opens with it.
                2 -> {
                    // Goto promo code page
                    navigateWithDirections(CheckoutPaymentFragmentDirections.actionCheckoutPaymentFragmentToPromoCodeFragment(checkoutViewModel.promoCode))
                    AnalyticsHelper.logClick(
                        interactionLabel = "Promo Code",
                        page = "checkout: review payment details",
                    )
                }

                3 -> {
                    // The gift card number is converted by toDisplayValue before it is passed as
                    // the navigation argument.
                    navigateWithDirections(CheckoutPaymentFragmentDirections.actionCheckoutPaymentFragmentToGiftCardFragment(checkoutViewModel.giftCardNumber.value.toDisplayValue))

                    AnalyticsHelper.logClick(
                        interactionLabel = "gift card",
                        page = getString(R.string.page_checkout_review_payment_details),
                    )
                }

                4 -> {
                    // The == true check treats a null LiveData value the same as false, so that
                    // case opens the add EBT card deep link.
                    if (checkoutViewModel.snapBenefitsAvailable.value == true) {
                        AnalyticsHelper.logClick(
                            interactionLabel = "apply snap benefits",
                            page = "checkout: review payment details",
                        )
                    } else {
                        // Add EBT SNAP card
                        navigateToUri(DeeplinkConstant.paymentAddSnapEbtCardUri(), null)
                        AnalyticsHelper.logClick(
                            interactionLabel = "ebt card",
                            page = "checkout: review payment details",
                        )
                    }
                }

                5 -> {
                    // Manage SNAP benefits
                    navigateIfCurrentDestination(R.id.snapManageBenefitsFragment, null)
                }

                // The cast throws if paymentState holds a PaymentState other than Method. A null
                // state gives a null paymentDetails.
                6 -> {
                    // Review your order
                    val paymentDetails =
                        (checkoutViewModel.paymentState.value as CheckoutViewModel.PaymentState.Method?)?.value

                    // Save payment method
                    memStore.put(
                        (checkoutViewModel.paymentState.value as CheckoutViewModel.PaymentState.Method?)?.value,
                        "CheckoutPaymentMethodKey"
                    )

                    // Save promo code
                    memStore.put(checkoutViewModel.promoCode, "CheckoutPromoCodeKey")

                    //Save delivery instruction
                    memStore.put(checkoutViewModel.deliveryInstructions, "CheckoutDeliveryInstructionKey")
                    //Save Leave At My Door toggle state
                    memStore.put(checkoutViewModel.leaveAtMyDoor, "CheckoutDeliveryLeaveAtMyDoorKey")

                    // The values are written to memStore before this navigation, under fixed
                    // string keys. Any reader must use exactly the same key strings.
                    navigateWithDirections(
                        CheckoutPaymentFragmentDirections.actionCheckoutPaymentFragmentToCheckoutSummaryFragment(
                            paymentDetails,
                            checkoutViewModel.promoCode,
                            getString(R.string.page_checkout_review_payment_details),
                            false,
                            "",
                            "",
                            "",
                            false,
                            false
                        )
                    )

                    AnalyticsHelper.logClick(
                        interactionLabel = "Review Your Order",
                        page = "checkout: review payment details"
                    )

                    val eventDetails = getString(R.string.time_slot_select_action)
                    val checkoutPurchaseMKTransactionId = checkoutViewModel.orderNumber
                    // The member id comes from memberProfile.memberId() at tap time, not from a
                    // stored value.
                    val checkoutPurchaseMKMemberId = checkoutViewModel.memberProfile.memberId()

                    val checkoutPurchaseMKEnrolled = getString(R.string.C2)

                    // serviceMethodName is written by CheckoutPaymentObserver branch 5. For
                    // example, "Delivery" becomes "delivery". Until that observer fires, it holds
                    // the fragment's earlier value.
                    val checkoutPurchaseMKTransactionType = fragment.serviceMethodName.lowercase()

                    // A null promoDescription is sent as an empty string.
                    val checkoutPurchaseMKPromo = checkoutViewModel.promoDescription.value ?: ""
                    val checkoutPurchaseMKPaymentType = getString(R.string.page_checkout_review_payment_details)

                    // The event is tracked after navigation has been requested and the click has
                    // been logged.
                    CheckoutAnalyticsHelper.trackEcommerce(
                        Ecommerce(
                            event = eventDetails,
                            transactionId = checkoutPurchaseMKTransactionId,
                            memberId = checkoutPurchaseMKMemberId,
                            enrolled = checkoutPurchaseMKEnrolled,
                            transactionType = checkoutPurchaseMKTransactionType,
                            promo = checkoutPurchaseMKPromo,
                            paymentType = checkoutPurchaseMKPaymentType,
                        )
                    )
                }

                else -> {
                    // Back
                    popBackStackToDefault()

                    // The %1$s slot takes serviceMethodName. For example, "Pickup" gives "return
                    // to Pickup details screen". The label becomes "back".
                    AnalyticsHelper.logClick(
                        interactedElement =
                        String.format(
                            "return to %1\$s details screen",
                            serviceMethodName
                        ),
                        page = "checkout: review payment details",
                        interactionLabel = "Back".lowercase()
                    )
                }
            }
        }
    }
}
