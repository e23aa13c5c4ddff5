/*
 * Routes each cart-screen button click to one action, picked by the integer mode fixed at
 * construction. Most branches log a click through AnalyticsHelper and then navigate from the
 * owning CartFragment, by deep link URI or by navigation directions. The listener keeps no state
 * of its own: every value comes from the fragment, its cart view model and that model's
 * repositories, read at the moment of the click. A few modes branch before acting, such as weekly
 * ad on service type, promo code on applied EBT and the cart menu on items plus an EBT card. Any
 * mode outside 0 to 10 opens the add EBT card flow.
 */
package com.welvozo.squishedpea.cart.view

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.helper.CartAnalyticsHelper
import com.welvozo.squishedpea.cart.helper.Ecommerce
import com.welvozo.squishedpea.customviews.SwitchToOtherMethodDialogFragment
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.formatPrice
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.cart.view.DialogButtonListener

class CartButtonClickListener(val fragment: CartFragment, val mode: Int) :
    View.OnClickListener {
    /**
     * The clicked view is never read, so one instance behaves the same whatever button it is
     * attached to; only mode decides the action.
     */
    override fun onClick(view: View?) {

        when (mode) {
            0 -> {
                AnalyticsHelper.logClick(
                    linkText = "Browse Aisles",
                    siteLocation = fragment.siteLocation
                )
                fragment.navigateToUri(DeeplinkConstant.shopUri(), null)
            }

            1 -> {
                AnalyticsHelper.logClick(
                    linkText = "Shop Your Last Order",
                    siteLocation = fragment.siteLocation
                )

                fragment.navigateToUri(DeeplinkConstant.pastPurchasesUri(false), null)
            }

            2 -> {
                AnalyticsHelper.logClick(
                    linkText = "This Week's Ad",
                    siteLocation = fragment.siteLocation
                )

                // For service type D the weekly ad is not opened at all; a
                // SwitchToOtherMethodDialogFragment is shown instead, carrying the
                // location-not-nearby title and the pickup message.
                if (fragment.cartViewModel.currentServiceType() == ServiceType.D) {
                    val title = fragment.getString(R.string.location_not_nearby_title)
                    val msg = fragment.getString(R.string.location_not_nearby_msg_pickup)
                    val dialog = SwitchToOtherMethodDialogFragment()
                    // The dialog gets its title, message, flag and null extra only through this
                    // arguments bundle, under the literal key below.
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "switchToPickupInput",
                        SwitchToOtherMethodDialogFragment.SwitchToOtherMethodBundle(
                            title,
                            msg,
                            true,
                            null
                        )
                    )

                    // Arguments are set before show(), because a fragment's arguments can no
                    // longer be replaced once it has been added and its state saved.
                    dialog.arguments = bundle
                    dialog.show(fragment.parentFragmentManager, "SwitchToOtherMethod Dialog")
                } else {
                    val model = fragment.storefrontViewModel
                    // The tab choice is written to the shared storefront model before navigating,
                    // so the value is already in place when the storefront destination is reached.
                    model.weeklyAdType =
                        StorefrontViewModel.WeeklyAdType.THIS_WEEK_AD //Setting shared viewModel to show this week tab
                    fragment.navigateToUri(DeeplinkConstant.storefrontDefaultUri(null), null)
                }
            }

            3 -> {
                AnalyticsHelper.logClick(
                    linkText = "On Sale Now",
                    siteLocation = fragment.siteLocation
                )

                val uri = Uri.Builder().scheme("app").authority("SaveFragment").build()
                fragment.navigateToUri(uri, null)
            }

            4 -> {
                // The savings date and the service type label become navigation arguments of the
                // savings dialog. The click is logged only after navigating, with a site location
                // built from ScreenName.Cart rather than the fragment's own siteLocation.
                val date =
                    fragment.cartViewModel.savingsDate
                val serviceType = fragment.serviceTypeLabel
                fragment.navigateWithDirections(
                    CartFragmentDirections.actionCartFragmentToSavingsDialogFragment(
                        date, serviceType
                    )
                )
                AnalyticsHelper.logClick(
                    linkText = "View Savings",
                    linkId = "Savings (cart)",
                    siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Cart),
                    type = "order"
                )
            }

            5 -> {
                // The flag goes into memStore under this key before navigating home, so it is
                // already stored when the home destination is reached.
                fragment.memStore.put(true, "StartNewOrderFromCartKey")
                AnalyticsHelper.logClick(
                    linkText = "Start New Order",
                    siteLocation = fragment.siteLocation
                )

                fragment.navigateToUri(DeeplinkConstant.homeUri(), null)
            }

            6 -> {
                // A missing order summary or amount counts as 0.00 and takes the promo-code path.
                // For example, 5.25 applied shows the removal alert, while null or 0.0 opens the
                // promo screen.
                val ebtAmountApplied =
                    fragment.cartViewModel.checkoutRepository.orderSummary?.ebtAmountApplied ?: 0.00
                // With EBT already applied, ask to remove the card before a promo code can be entered
                if (ebtAmountApplied > 0.00) {
                    val title = fragment.getString(R.string.label_remove_ebt_card)
                    val msg = fragment.getString(R.string.msg_remove_ebt_card)
                    val removeState = fragment.getString(R.string.remove_state)
                    // The remove action is the negative button and Cancel is the positive one.
                    // Each gets its own DialogButtonListener with a different index pair, so the
                    // two cases stay apart after the dialog closes.
                    AlertDialog.Builder(fragment.requireContext())
                        .setTitle(title)
                        .setMessage(msg)
                        .setNegativeButton(
                            removeState,
                            DialogButtonListener(
                                1,
                                IndexedValueProvider(1)
                            )
                        )
                        .setPositiveButton(
                            fragment.getString(android.R.string.cancel),
                            DialogButtonListener(
                                2,
                                IndexedValueProvider(0)
                            )
                        )
                        .show()
                } else {
                    // With no promo code value the argument becomes an empty string, so the promo
                    // screen always gets a non-null code.
                    val promoCode = fragment.cartViewModel.promoCode.value?.promoCode.orEmpty()
                    fragment.navigateWithDirections(
                        CartFragmentDirections.actionCartFragmentToPromoCodeFragment(
                            promoCode
                        )
                    )
                    // In this mode a click is logged only on the promo-code path; showing the EBT
                    // removal alert logs nothing.
                    AnalyticsHelper.logClick(
                        linkText = "Promo Code",
                        siteLocation = fragment.siteLocation
                    )
                }
            }

            7 -> {
                // The empty-cart intent is tracked before the menu opens, with an empty second
                // argument.
                fragment.trackEmptyCart("empty cart intent step 1 click", "")
                // The popup is anchored to the cart menu button from the nullable binding, aligned
                // to the end edge and styled with CustomPopUpMenuStyle.
                val popup = PopupMenu(
                    fragment.requireContext(),
                    fragment._binding?.btnCartMenu, Gravity.END, 0, R.style.CustomPopUpMenuStyle
                )

                val cartDetails = fragment.cartViewModel.cartRepository.cartDetails
                // The card variant of the menu is used only when the cart has at least one item
                // and checkout reports an EBT card. Null cart details, null items or an empty list
                // all fall back to the plain coupon menu.
                if (!cartDetails?.items.isNullOrEmpty() && fragment.cartViewModel.checkoutRepository.hasEbtCard()) {
                    popup.inflate(R.menu.cart_coupon_card)
                } else {
                    popup.inflate(R.menu.cart_coupon)
                }

                popup.show()
                val menu = popup.menu
                // The first item's enabled state is read once, when the popup opens. It does not
                // change if the cart update finishes while the menu is still showing.
                menu.getItem(0).isEnabled = !fragment.cartViewModel.isUpdatingCart
                popup.setOnMenuItemClickListener(CartMenuItemListener(fragment, 0))
            }

            8 -> {
                AnalyticsHelper.logClick(
                    linkText = "Sign In",
                    siteLocation = fragment.siteLocation
                )
                // Sign-in is opened with false and the source label from string resources.
                val source = fragment.getString(R.string.source)
                fragment.navigateWithDirections(
                    NavGraphDirections.actionGlobalSignInFragment(
                        false,
                        source
                    )
                )
            }

            9 -> {
                // Null when there is no order summary or no EBT amount. The null is then passed as
                // appliedSnapAmount.
                val ebtAvailableBalance =
                    fragment.cartViewModel.checkoutRepository.orderSummary?.ebtAmountApplied?.let {
                        it.formatPrice()
                    }
                // A missing EBT subtotal becomes an empty eligible amount through orEmpty below,
                // while the applied amount stays null. For example, a summary with applied 4.00
                // and no subtotal sends 4.00 formatted and "".
                val totalPurchase =
                    fragment.cartViewModel.checkoutRepository.orderSummary?.ebtSubtotalPrice?.let {
                        it.formatPrice()
                    }
                // The SNAP screen is told SNAP is applied and that it was opened from the cart.
                fragment.navigateToUri(
                    DeeplinkConstant.applySnapBenefitUri(
                        appliedSnapAmount = ebtAvailableBalance,
                        eligibleSnapAmount = totalPurchase.orEmpty(),
                        isSnapApplied = true,
                        fromCart = true
                    ),
                    null
                )
            }

            // The cast requires the fragment to be hosted by MainActivity at click time.
            10 -> {
                (fragment.activity as MainActivity).toggleDrawer()
            }

            else -> {
                // Every mode other than 0 to 10 lands here: it navigates to add a SNAP/EBT card,
                // logs the click, then logs an ecommerce event.
                fragment.navigateToUri(
                    DeeplinkConstant.paymentAddSnapEbtCardUri(),
                    null
                )

                AnalyticsHelper.logClick(
                    linkText = "Add EBT Card",
                    siteLocation = fragment.siteLocation
                )

                // A missing store name or list name is sent as an empty string. The event is
                // tagged "add ebt card intent" with the cart id as its order id.
                val storeName = fragment.cartViewModel.storeName ?: ""
                val cartId = fragment.cartViewModel.cartRepository.cartId()
                val siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Cart)
                val redeemType = fragment.cartViewModel.serviceRepository.redeemType()
                val linkName = fragment.cartViewModel.itemsListName.value ?: ""

                CartAnalyticsHelper.logEcommerceEvent(
                    ecommerce = Ecommerce(
                        ecommerceType = "order",
                        storeName = storeName,
                        orderId = cartId,
                        displayType = "add ebt card intent",
                        siteLocation = siteLocation,
                        linkName = linkName,
                        redeemType = redeemType
                    )
                )
            }
        }
    }
}
