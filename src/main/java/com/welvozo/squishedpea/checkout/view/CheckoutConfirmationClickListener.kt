/*
 * Handles clicks on the order confirmation screen, with one listener instance per button and the
 * action chosen by the fixed caseIndex. Case 0 resets the order totals on the fragment's main view
 * model, logs a "Done" click, clears the checkout view model's new-order flag and returns to the
 * home destination. Cases 1 and 2 open web pages, case 3 opens an email composer, and any other
 * value opens the dialer. Every branch works through the fragment's view models, context or
 * startActivity.
 */
package com.welvozo.squishedpea.checkout.view

import android.content.Intent
import android.net.Uri
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.popBackStackTo

// caseIndex selects which button of the confirmation screen was clicked.
class CheckoutConfirmationClickListener(
    val fragment: CheckoutConfirmationFragment,
    val caseIndex: Int,
) : View.OnClickListener {
    /**
     * The clicked View is ignored, so the action depends only on the caseIndex given at
     * construction.
     */
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                fragment.apply {
                    mainViewModel.apply {
                        // Zeroes the totals and clears isOrderTotalUpdated on the shared main view
                        // model before the screen navigates home.
                        orderTotal = 0.0
                        reachEase = 0.0
                        subTotal = 0.0
                        isOrderTotalUpdated = false
                    }

                    // The order status message goes in as the page subsection, so the click is
                    // logged with the order outcome shown on screen.
                    AnalyticsHelper.logClick(
                        sectionName = "Done",
                        screenType = "home tab",
                        pageType = "Order Confirmation",
                        pageSubSection = orderStatusMessage
                    )

                    checkoutViewModel.isNewOrder = false
                    popBackStackTo(R.id.homeFragment, false)
                }
            }
            1 -> {
                fragment.apply {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    Utility.openUrl(requireContext(), "https://www.coastlinefreight.com/policies")
                }
            }
            2 -> {
                fragment.apply {
                    Utility.openUrl(requireContext(), "https://shop-portal.example/pages/island-ferry-pickup")
                }
            }
            3 -> {
                fragment.apply {
                    // ACTION_SENDTO with a bare "mailto:" URI limits the handlers to email apps.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    // EXTRA_EMAIL expects a String array, so the single recipient is wrapped in
                    // arrayOf.
                    intent.putExtra(
                        Intent.EXTRA_EMAIL, arrayOf(
                            getString(R.string.order_summary_email)
                        )
                    )
                    startActivity(intent)
                }
            }
            else -> {
                fragment.apply {
                    // Any caseIndex other than 0 to 3, negative values included, reaches this
                    // branch.
                    val intent = Intent(Intent.ACTION_DIAL)

                    // ACTION_DIAL only pre-fills the dialer with the number, and the user must
                    // place the call.
                    intent.data = Uri.parse("tel:" + getString(R.string.support_phone_number))
                    startActivity(intent)
                }
            }
        }
    }
}
