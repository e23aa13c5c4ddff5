/*
 * Turns a click on one of the shop screen's header views into a drawer toggle or a navigation,
 * then logs an analytics click with site location "Shop". Each header view gets its own listener
 * instance, and the index fixed at construction decides the action; the clicked view does not.
 * Indices 0, 1 and 2 open the drawer, product search and past purchases. Any other index,
 * including a negative one, opens the shopping list. Navigation always happens before the click is
 * logged.
 */
package com.welvozo.squishedpea.shop.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.MainActivity

/**
 * Click handler for the shop screen's header actions; [index] selects which action runs.
 */
class ShopMenuClickListener(private val fragment: ShopFragment, private val index: Int) : View.OnClickListener {

    /**
     * The view argument is never read, so a listener created with the wrong index runs the wrong
     * action whatever view it is attached to.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                (fragment.activity as MainActivity).toggleDrawer()
                AnalyticsHelper.logClick("navigation intent", label = "navigation", siteLocation = "Shop")
            }
            1 -> {
                fragment.navigateToUri(DeeplinkConstant.productSearchUri(), null)
                AnalyticsHelper.logClick(
                    "search intent",
                    label = "Search Products",
                    siteSection = "Search Products",
                    siteLocation = "Shop",
                    siteCategory = "search"
                )
            }
            2 -> {
                fragment.navigateWithDirections(ShopFragmentDirections.ActionToPastPurchasesFragment())
                AnalyticsHelper.logClick(
                    "past purchases intent",
                    label = "Past Purchases",
                    siteSection = "Past Purchases",
                    siteLocation = "Shop",
                    siteCategory = "account"
                )
            }
            else -> {
                // This branch catches every index other than 0 to 2.
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_to_shopping_list))
                AnalyticsHelper.logClick(
                    "shopping list intent",
                    label = "Shopping List",
                    siteSection = "Shopping List",
                    siteLocation = "Shop",
                    siteCategory = "navigation"
                )
            }
        }
    }
}
