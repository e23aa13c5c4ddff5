/*
 * Routes button clicks on the card-and-alternate-ID screen to the fragment. Type 0 opens the
 * replace-card screen, type 1 asks the fragment to update the card number, and any other type pops
 * back and logs a cancel click.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

// type selects which click handler this instance runs.
class BrandCardAndAltIdClickListener(
    val target: BrandCardAndAltIdFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                target.navigateWithDirections(ActionOnlyNavDirections(R.id.action_cardAndAltIdFragment_to_replaceCardFragment))
            }
            1 -> {
                // Passes true here, while FragmentDialogClickListener's confirm handler passes
                // false to the same method.
                target.updateCardNumber(true)
            }
            else -> {
                target.popBackStackToDefault()

                // The cancel is logged only after the pop is requested, under the
                // card-number/alternate-ID page category.
                AnalyticsHelper.logClick(
                    componentName = "Cancel",
                    eventLabel = "Rewards Card Details",
                    pageName = AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.LoyaltyCardNumberAltId),
                    attributedFunction = "account",
                )
            }
        }
    }
}
