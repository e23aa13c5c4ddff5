/*
 * Handles button clicks on the all coupons screen according to an action code fixed at
 * construction. Codes 2 and 5, and any unlisted code, reset the search. Codes 3 and 4 log an
 * analytics click, then open the weekly ad grid view or the sales deep link. Code 1 navigates by a
 * raw destination id, and code 0 passes a shopping-list flag back and pops the back stack.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult

/**
 * A view click listener for handling actions
 */
class AllCouponsClickListener(val fragment: AllCouponsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            1 -> fragment.navigateWithDirections(ActionOnlyNavDirections(2131361886))
            2 -> fragment.resetSearch()
            3 -> {
                //Analytics Helper
                AnalyticsHelper.logClick(
                    link = "view all weekly ad deals intent",
                    module = "View All",
                    linkName = "Savings - Weekly Ad - Grid View",
                    previousState = "Savings - Coupons - Browse - Failed Search - Weekly Ad Deals",
                    screenName = "Coupons".lowercase(),
                    currentScreen = fragment.allCouponsViewModel.currentScreen
                )
                // weeklyAdType is set on the shared storefront view model before the grid-view
                // deep link is opened.
                fragment.storefrontViewModel.weeklyAdType = StorefrontViewModel.WeeklyAdType.THIS_WEEK_AD
                fragment.navigateToUri(DeeplinkConstant.storefrontDefaultUri("grid-view"), null)
            }
            4 -> {
                //Analytics Helper
                AnalyticsHelper.logClick(
                    link = "view all sales intent",
                    module = "View All",
                    linkName = "Savings - All Sales - Browse",
                    previousState = "Savings - Coupons - Browse - Failed Search - All Sales",
                    screenName = "Coupons".lowercase(),
                    currentScreen = fragment.allCouponsViewModel.currentScreen
                )
                fragment.navigateToUri(DeeplinkConstant.shopSalesProductUri(), null)
            }
            5 -> fragment.resetSearch()
            0 -> {
                // The fragment's isInitialized value is stored under the IS_SHOPPING_LIST key
                // before the back stack is popped.
                fragment.setPreviousResult("IS_SHOPPING_LIST", fragment.isInitialized)
                fragment.popBackStackToDefault()
            }
            else -> fragment.resetSearch()
        }
    }
}
