/*
 * Handles the three buttons of the wallet onboarding bottom sheet, chosen by the handler given at
 * construction. Handler 0 closes the sheet. Handler 1 advances the pager one page and refreshes
 * button visibility. Any other value either opens add-payment-method or calls the cancel listener,
 * depending on isAddPaymentFlow, then closes the sheet. Every branch logs analytics, built from
 * fixed strings plus, for the last branch, order, QR payment and account data read from the
 * fragment's view models.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.helper.CartAnalyticsHelper
import com.welvozo.squishedpea.cart.helper.Ecommerce
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.sanitize

class WalletOnboardingClickListener(
    val fragment: WalletOnboardingLandingBottomSheetFragment,
    val handler: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (handler) {
            // Close dismisses first and then logs a click built only from constant strings.
            0 -> {
                fragment.dismiss()

                RewardsAnalyticsHelper.logClick(
                    elementName = "close scanner bottom sheet",
                    position = "Close (x)",
                    screenName = "Wallet & Rewards",
                    screenClass = "Wallet & Rewards - Scanner bottom sheet",
                    featureName = "Wallet & Rewards"
                )
            }
            1 -> {
                val vpAdapter = fragment.pageAdapter
                // With no page adapter the click does nothing at all, including no button update
                // and no analytics.
                if (vpAdapter != null) {
                    // Advancing stops at the last page. With pageCount 3, a click on page 1 moves
                    // to 2, and a click on page 2 leaves it there.
                    if (fragment.currentPage < (fragment.pageCount - 1)) {
                        // The pre-increment already raises currentPage by one, and the assignment
                        // stores that same value, so the net change is +1.
                        fragment.currentPage = ++fragment.currentPage

                        // left to right ->
                        fragment.viewPager.setCurrentItem(fragment.currentPage)
                    }

                    // Button visibility is refreshed on every click with an adapter, even when the
                    // page did not change.
                    fragment.updateButtonVisibility()

                    // Set screen name to "currentPage"
                    // Set class name to "currentPage - 1"
                    // eg. if user was on wallet (page 0), clicks next, then AnalyticsHelper.logClick would be set as follows:
                    // screenName = QR code, screenClass = wallet,
                    // but the "position" would always be "Next"
                    when (fragment.currentPage) {
                        // The branch is chosen from the page after advancing. If the sheet was
                        // already on the last page, that page's event is logged again, and pages
                        // other than 1 and 2 log nothing.
                        1 -> {
                            RewardsAnalyticsHelper.logClick(
                                elementName = "move to next explainer",
                                position = "Next",
                                screenName = "Wallet & Rewards - QR Code",
                                screenClass = "Wallet & Rewards - Wallet",
                                featureName = "Wallet & Rewards"
                            )
                        }
                        2 -> {
                            RewardsAnalyticsHelper.logClick(
                                elementName = "move to next explainer",
                                position = "Next",
                                screenName = "Wallet & Rewards - Rewards Only",
                                screenClass = "Wallet & Rewards - QR Code",
                                featureName = "Wallet & Rewards"
                            )
                        }
                    }
                }
            }
            else -> {
                // View models and the order are read before the fragment is dismissed at the end.
                // The order may be null, in which case an empty order id is sent.
                val rewardsCardViewModel = fragment.rewardsCardViewModel
                val homeViewModel = fragment.homeViewModel
                val order = homeViewModel.order

                // isAddPaymentFlow decides only the destination and the eventAction text; the rest
                // of the analytics payload is the same in both paths.
                if (fragment.isAddPaymentFlow) {
                    fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_walletOnboarding_to_addPaymentMethod))

                    // Analytics: Click
                    CartAnalyticsHelper.track(
                        ecommerce = Ecommerce(
                            screenName = "order",
                            eventOrderId = order?.orderId ?: "",
                            eventOrderTotal = order.total().sanitize(),
                            eventAction = "wallet & rewards - bottom sheet add payment method intent",
                            eventPaymentTypeList = rewardsCardViewModel.refreshQrDetails.value?.paymentMethodName.sanitize(),
                            eventFormatType = when (homeViewModel.session.account.type.ordinal) {
                                // The label is chosen by the account type's enum ordinal, so
                                // reordering that enum's constants would change which label is
                                // sent.
                                1 -> fragment.getString(R.string.analytics_label_pea_account)
                                2 -> fragment.getString(R.string.analytics_label_rpa_account)
                                else -> fragment.getString(R.string.analytics_label_customer_account)
                            },
                            formatType = "Wallet & Rewards - Rewards Only"
                        )
                    )
                } else {
                    // A null cancelListeners skips the callback, but analytics and dismissal still
                    // run.
                    fragment.cancelListeners?.onCancel()

                    // Analytics: Click
                    CartAnalyticsHelper.track(
                        ecommerce = Ecommerce(
                            screenName = "order",
                            eventOrderId = order?.orderId ?: "",
                            eventOrderTotal = order.total().sanitize(),
                            eventAction = "wallet & rewards - bottom sheet continue to wallet",
                            eventPaymentTypeList = rewardsCardViewModel.refreshQrDetails.value?.paymentMethodName.sanitize(),
                            eventFormatType = when (homeViewModel.session.account.type.ordinal) {
                                1 -> fragment.getString(R.string.analytics_label_pea_account)
                                2 -> fragment.getString(R.string.analytics_label_rpa_account)
                                else -> fragment.getString(R.string.analytics_label_customer_account)
                            },
                            formatType = "Wallet & Rewards - Rewards Only"
                        )
                    )
                }

                // Dismissal runs after both paths, so it happens after the navigation or cancel
                // call and after tracking.
                fragment.dismiss()
            }
        }
    }
}
