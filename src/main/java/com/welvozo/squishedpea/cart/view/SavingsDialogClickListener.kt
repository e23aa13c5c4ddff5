package com.welvozo.squishedpea.cart.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The savings dialog's buttons: 0 "view your cart" goes to the cart tab, 1 keeps shopping where the
 * dialog was opened, 2 is the toolbar's close. Each closes the dialog.
 */
@ExperimentalCoroutinesApi
class SavingsDialogClickListener(
    private val dialog: SavingsDialogFragment,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val navController = dialog.findNavController()
        when (caseId) {
            0 -> {
                AnalyticsHelper.logClick(linkText = "View Your Cart", siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Cart))
                navController.popBackStack()
                if (navController.currentDestination?.id != R.id.navigation_cart) {
                    navController.navigate(R.id.navigation_cart)
                }
            }
            1 -> {
                AnalyticsHelper.logClick(linkText = "Keep Shopping", siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Cart))
                navController.popBackStack()
            }
            else -> navController.popBackStack()
        }
    }
}
