/*
 * Handles the landing screen's secondary taps: the brand card, the savings breakdown link and the
 * header back arrow, each chosen by caseId. The brand card path uses the same login deferral as
 * the main row listener. It stores its target in the fragment's navDirections, and the state
 * handler resumes that target after login.
 */
package com.welvozo.squishedpea.account.view

import android.net.Uri
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.rewards.view.SavingsHistoryFragment
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.MainActivity

class MyAccountSecondaryClickListener(
    val fragment: MyAccountLandingFragment,
    val caseId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (caseId) {

            // Brand card details
            0 -> with(fragment) {
                val direction =
                    MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToBrandCardDetailsFragment(
                        accountViewModel.brandCardNumber
                    )

                // Signed-out users see the login screen first while the card details target waits
                // in navDirections; this case logs no analytics event.
                if (accountViewModel.isUserLoggedIn) {
                    navigateWithDirections(direction)
                } else {
                    navDirections = direction
                    navigateWithDirections(MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToLoginFragment())
                }
            }

            // Savings history
            1 -> with(fragment) {
                val uri = Uri.Builder()
                    .scheme("app")
                    .authority("SavingsHistoryFragment")
                    .build()

                navigateToUri(uri, null)

                // Both the element label and the section label come from string resources rather
                // than from views in the binding.
                MyAccountAnalyticsHelper.trackNavigationLink(
                    getString(R.string.title_see_breakdown),
                    SavingsHistoryFragment::class.simpleName.toSafeString(),
                    AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount),
                    getString(R.string.reward_summary_card)
                )
            }

            // Header back arrow
            else -> with(fragment) {
                // Any case other than 0 or 1 pops the back stack and logs a Back click with
                // MainActivity as the destination name.
                popBackStackToDefault()

                AnalyticsHelper.logClick(
                    pageClicked = "account",
                    elementClicked = "Back",
                    siteDestinationURL = MainActivity::class.simpleName.toSafeString(),
                    screenLocation = AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount)
                )
            }
        }
    }

    companion object {
        /**
         * Maps the two known action strings to cases 0 and 1; any other string falls through to 2
         * and acts as the back arrow.
         */
        fun onClick(view: View?, fragment: MyAccountLandingFragment, action: String) =
            MyAccountSecondaryClickListener(
                fragment,
                when (action) {
                    "MVPCardDetailsClicked" -> 0
                    "RewardsAndSavingsHistoryClicked" -> 1
                    else -> 2
                }
            ).onClick(view)
    }
}
