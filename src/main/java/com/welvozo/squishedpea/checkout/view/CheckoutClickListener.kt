/*
 * Handles taps on the checkout summary screen, with the behaviour chosen by the kind value given
 * at construction. Each kind reads state from the fragment's checkout, cart and order status view
 * models. It then navigates, shows a dialog or sheet, or asks a view model to reload or retry.
 * Most branches log an analytics event after acting. The promo code and gift card kinds first
 * check whether an order is in progress, and if so they show a dialog instead of navigating.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.CartFeeBottomSheetFragment
import com.welvozo.squishedpea.payment.view.cartItem
import com.welvozo.squishedpea.payment.view.isSnapEligible
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class CheckoutClickListener(val fragment: CheckoutSummaryFragment,
                            val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Only an explicit true counts as a saved EBT card, so false or a not yet loaded
                // null sends the user to add one.
                if (fragment.checkoutViewModel.isEbtCardAdded.value == true) {

                    // Total of the SNAP eligible items in the cart
                    val snapBalance =
                        fragment.checkoutViewModel.cartData.cartDetails?.items?.filterNotNull()
                            ?.mapNotNull { it.cartItem }
                            ?.filter { it.isSnapEligible == true }
                            ?.fold(0.0) { acc, item -> acc + ((item.quantity?.toInt()?.toDouble()
                                ?: 0.0) * (item.price ?: 0.0)) }
                            ?: 0.0

                    // A total of zero, from no eligible items or no cart, skips the SNAP intent
                    // and shows a dialog instead.
                    if (snapBalance > 0) {
                        AnalyticsHelper.logClick(
                            action = "Apply SNAP Balance intent",
                            pageName = "Checkout - Payment",
                            triggerViewName = "Apply SNAP Benefits",
                            attributeName3 = "order",
                            attributeName4 = "Apply SNAP Benefits"
                        )
                        // A missing EBT balance counts as 0.0, so mixed payment is used only when
                        // the balance is known and positive. Otherwise the deeplink's order status
                        // flag follows whether an order is in progress.
                        if (fragment.args.isMixPayment && (fragment.checkoutViewModel.ebtBalance.value
                                ?: 0.0) > 0.0
                        ) {
                            fragment.openDeeplink(isForOrderStatus = false, isMixPayment = true)
                        } else {
                            fragment.openDeeplink(
                                fragment.orderStatusViewModel.isOrderInProgress,
                                isMixPayment = false
                            )
                        }
                    } else {
                        fragment.showConfirmDialog(
                            fragment.getString(2132018156),
                            fragment.getString(2132018155),
                            fragment.getString(2132018161)
                        )
                    }
                } else {
                    // A missing cart id or order number is logged as an empty string.
                    fragment.navigateToUri(DeeplinkConstant.paymentAddSnapEbtCardUri(), null)
                    AnalyticsHelper.logEcommerce(
                        AnalyticsHelper.Ecommerce(
                            action = "add ebt card intent",
                            pageName = "Checkout - Order Summary",
                            basketId = fragment.checkoutViewModel.cartId.orEmpty(),
                            type = "order",
                            storeId = fragment.cartViewModel.storeNumber.value,
                            siteLocation = fragment.checkoutViewModel.orderNumber.value ?: ""
                        )
                    )
                }
            }
            1 -> {
                // The flag is raised before reloadCheckout runs, so anything the reload triggers
                // synchronously already sees it set.
                fragment.apply {
                    hasPendingUpdate = true
                    checkoutViewModel.reloadCheckout()
                }
            }
            // Kinds 2 and 3 share this action, as do kinds 6 and 7 below.
            2 -> fragment.updateCheckoutState()
            3 -> fragment.updateCheckoutState()
            4 -> {
                // While an order is in progress the promo code screen is not opened. The dialog
                // takes its place and nothing is logged.
                if (fragment.orderStatusViewModel.isOrderInProgress) {
                    fragment.showConfirmDialog(
                        fragment.getString(2132019307),
                        fragment.getString(2132019306),
                        fragment.getString(2132018161)
                    )
                } else {
                    fragment.navigateWithDirections(
                        CheckoutSummaryFragmentDirections.actionCheckoutSummaryFragmentToPromoCodeFragment(
                            fragment.checkoutViewModel.promoCode
                        )
                    )
                    AnalyticsHelper.logClick(
                        action = "apply promo code intent",
                        pageName = "Checkout",
                        triggerViewName = "Promo Code",
                        attributeName3 = "order",
                        attributeName4 = "Apply Promo Code"
                    )
                }
            }
            5 -> {
                // This is the same guard as kind 4: an in-progress order gets a dialog with gift
                // card wording instead of the gift card screen.
                if (fragment.orderStatusViewModel.isOrderInProgress) {
                    fragment.showConfirmDialog(
                        fragment.getString(2132018444),
                        fragment.getString(2132018440),
                        fragment.getString(2132018161)
                    )
                } else {
                    fragment.navigateWithDirections(
                        CheckoutSummaryFragmentDirections.actionCheckoutSummaryFragmentToGiftCardFragment(
                            fragment.checkoutViewModel.giftCardPin.value.toSafeString()
                        )
                    )
                    AnalyticsHelper.logClick(
                        action = "apply promo code intent",
                        pageName = "Checkout",
                        triggerViewName = "gift card",
                        attributeName3 = "order",
                        attributeName4 = "Apply Gift Card"
                    )
                }
            }
            6 -> fragment.checkoutViewModel.retryCheckout()
            7 -> fragment.checkoutViewModel.retryCheckout()
            8 -> {
                // The savings dialog gets the date and service type from this fragment's own
                // navigation arguments.
                fragment.navigateWithDirections(
                    CheckoutSummaryFragmentDirections.actionCheckoutSummaryFragmentToSavingsDialogFragment(
                        fragment.args.date, fragment.args.serviceType
                    )
                )

                AnalyticsHelper.logClick(
                    pageName = "Checkout",
                    triggerViewName = "View Savings",
                    attributeName4 = "Savings (checkout)",
                    attributeName3 = "order",
                )
            }
            9 -> {
                // The back stack is popped first, then the back tap is logged with the shopping
                // cart as its attribute.
                fragment.popBackStackToDefault()
                AnalyticsHelper.logClick(
                    pageName = "Checkout",
                    triggerViewName = "Back",
                    attributeName4 = "shopping cart",
                    attributeName3 = "order",
                )
            }
            else -> {
                // Every kind not matched above, including negative values, shows the cart fee
                // sheet through the parent fragment manager under a fixed tag.
                CartFeeBottomSheetFragment(
                    fragment.getString(2132018103),
                    fragment.getString(2132018109)
                )
                    .show(
                        fragment.parentFragmentManager,
                        "CartFeeBottomSheetFragment"
                    )

                AnalyticsHelper.logClick(
                    action = "expand driver tip info",
                    pageName = "checkout: review delivery details",
                    triggerViewName = "expand driver tip info"
                )
            }
        }
    }


}
