/*
 * Handles clicks on the payment methods screen, with the behavior chosen by the action code given
 * at construction. Action 0 opens the gift card screen through an app-scheme deep link. Action 1
 * only navigates up. Any other code returns the adapter's selected method to the caller as a
 * fragment result, navigates up and logs an analytics click.
 */
package com.welvozo.squishedpea.payment.view

import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.utils.toAnalyticsValue
import com.welvozo.squishedpea.utils.extension.navigateToUri

class PaymentMethodsClickListener(
    val fragment: PaymentMethodsFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val uri = Uri.Builder().scheme("app").authority("GiftCardFragment")
                    .appendQueryParameter("cartSubtotal", "0").appendQueryParameter("origin", 1.toAnalyticsValue())
                    .build()
                fragment.navigateToUri(uri, null)
            }
            1 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                // The selection may be null. In that case no result is set, but the screen still
                // closes and the click is still logged.
                val paymentMethodDetails = fragment.adapter.selectedMethod
                if (paymentMethodDetails != null) {
                    // Setting the result before navigating up lets a listener on the same request
                    // key receive it.
                    fragment.setFragmentResult("PAYMENT_METHOD_REQUEST_KEY", bundleOf("SELECTED_PAYMENT_METHOD" to paymentMethodDetails))
                }
                fragment.findNavController().navigateUp()
                val text = fragment.getString(2132017409)
                val location = AnalyticsHelper.buildSiteLocation(ScreenName.MyAccount, Category.PaymentInformation)
                val label = fragment.getString(2132017602)
                AnalyticsHelper.logClick(null, null, null, null, text, label, null, null, null, null, location, null, null, null, null)
            }
        }
    }
}
