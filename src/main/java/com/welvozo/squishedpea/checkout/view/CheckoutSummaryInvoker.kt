/*
 * Supplies several of the checkout summary fragment's lambdas as one Function0 class, with the
 * behaviour chosen by kind. Kinds 0 to 3 return the fragment's viewModelFactory, kind 4 expands
 * the order item list, kind 5 opens the brand terms URL, and any other kind starts placing the
 * order. For an order containing alcohol, that last step only opens a confirmation bottom sheet
 * and wires its buttons to BottomSheetClickListener and ClickHandler. Other orders go straight to
 * Instacart ordering or to the fragment's own placeOrder.
 */
package com.welvozo.squishedpea.checkout.view

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.click.ClickHandler
import app.util.AppUtils
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.checkout.helper.CheckoutAnalyticsHelper
import com.welvozo.squishedpea.checkout.helper.Ecommerce
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.toSafeString

class CheckoutSummaryInvoker(val fragment: CheckoutSummaryFragment,
                             val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 3 behave identically and are the only kinds whose result is not Unit.
            0 -> {
                return fragment.viewModelFactory
            }
            1 -> {
                return fragment.viewModelFactory
            }
            2 -> {
                return fragment.viewModelFactory
            }
            3 -> {
                return fragment.viewModelFactory
            }
            4 -> {
                fragment.checkoutViewModel.expandOrderItems()
                AnalyticsHelper.logClick(
                    action = "see items in order",
                    triggerViewName = "see additional items",
                    pageName = "Checkout",
                    attributeName3 = "order"
                )
                return Unit
            }
            5 -> {
                Utility.openUrl(
                    fragment.requireContext(),
                    fragment.remoteConfig.brandTermsAndConditionsUrl,
                    false
                )
                return Unit
            }
            else -> {
                val model = fragment.checkoutViewModel
                // With no order loaded, or with no binding for an alcohol order, the tap does
                // nothing and Unit is still returned.
                model.order?.let { order ->
                    if (order.containsAlcohol) {
                        // Alcohol in the order: ask for confirmation in the bottom sheet first
                        fragment._binding?.let { binding ->
                            binding.alcoholConfirmationBottomSheet.run {
                                // The container is made visible before the behavior is set to
                                // expanded, so the sheet is on screen when it opens.
                                checkoutBottomSheetContainer.isVisible = true
                                checkoutBottomSheetContainer.background = ContextCompat.getDrawable(
                                    root.context,
                                    2131100724
                                )

                                // This is the same bottomSheetBehavior that
                                // BottomSheetClickListener passes to hideConfirmationSheet to
                                // close the sheet.
                                fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                                // Tapping the container (kind 0) only hides the sheet, while the
                                // close button (kind 1) hides it and also logs the close.
                                checkoutBottomSheetContainer.setOnClickListener(
                                    BottomSheetClickListener(fragment = fragment, binding = this, kind = 0)
                                )

                                closeButton.setOnClickListener(
                                    BottomSheetClickListener(fragment = fragment, binding = this, kind = 1)
                                )

                                // The title must be set before the tracking call below, which
                                // reads title.text into paymentMethod.
                                title.text = fragment.getString(2132017573)
                                description.text = fragment.getString(2132017572)
                                checkoutButton.text = fragment.getString(2132020496)

                                checkoutButton.setOnClickListener(
                                    ClickHandler(9, fragment, this, binding)
                                )

                                // paymentMethod joins the sheet title and a second string with a
                                // space. basketKey uses the checkout view model's cart id, while
                                // basketProperties are looked up by the cart view model's cart id,
                                // or an empty id when that is null.
                                CheckoutAnalyticsHelper.trackEcommerce(
                                    Ecommerce(
                                        basketId = fragment.getString(2132018757),
                                        basketKey = fragment.checkoutViewModel.cartId,
                                        basketProperties = fragment.cartViewModel.cartHelper.getBasketProperties(
                                            fragment.cartViewModel.cartId ?: ""
                                        ),
                                        checkoutStep = fragment.getString(2132018518),
                                        shippingMethod = fragment.checkoutViewModel.serviceMethod.value?.name.toSafeString(),
                                        orderId = fragment.checkoutViewModel.orderNumber.value ?: "",
                                        paymentMethod = AppUtils.concatTriple(
                                            title.text.toSafeString(),
                                            " ",
                                            fragment.getString(2132019869)
                                        )
                                    )
                                )
                            }
                        }
                    } else if (model.serviceType == ServiceType.DELIVERY && model.deliveryPartner.contains(
                            "INSTACART",
                            ignoreCase = true
                        )
                    ) {
                        // This applies to delivery orders whose partner name contains INSTACART in
                        // any letter case. The loading overlay is shown if the view exists, and
                        // the view model places the order even when it does not.
                        fragment._binding?.loadingOverlay?.isVisible = true
                        fragment.checkoutViewModel.placeInstacartOrder()
                    } else {
                        // Any other order without alcohol uses the fragment's own placeOrder.
                        fragment.placeOrder()
                    }
                }
                return Unit
            }
        }
    }

}
