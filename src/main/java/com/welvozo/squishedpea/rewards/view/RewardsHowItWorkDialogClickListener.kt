/*
 * Handles clicks in the how-it-works rewards dialog, with the caseIndex given at construction
 * choosing the action. Some indexes close the dialog, open the points explanation or open the
 * customer support URL. The rest expand or collapse one of four sections: the expanded caret's
 * visibility is read as the current state, and the collapsed caret and description are set to
 * match it. Analytics are logged on close (index 0) and only when a section expands.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class RewardsHowItWorkDialogClickListener(val dialog : RewardsHowItWorkDialog, val caseIndex : Int) : View.OnClickListener{
    override fun onClick(v: View?){
        // Index 0 closes with logging and 2 closes without it; indexes above 6 all toggle the
        // donations section.
        when (caseIndex) {
            0->{
                // Pops the back stack before logging the close event with the screen name and
                // close label.
                dialog.popBackStackToDefault()
                RewardsAnalyticsHelper.trackRewardsClick(
                    dialog.getString(R.string.rewards_how_it_work_screen),
                    "",
                    "",
                    dialog.getString(R.string.rewards_how_it_work_close)
                )
            }
            1->{
                dialog.navigateWithDirections(ActionOnlyNavDirections(R.id.actionToWhatAreThePoints))
            }
            2->{
                dialog.popBackStackToDefault()
            }
            3->{

                // The remote config customer support URL is handed to the PDF web view
                // destination, with an empty second argument.
                dialog.navigateWithDirections(
                    NavGraphDirections.actionGotoPDFWebView(dialog.remoteConfig.customerSupportUrl, "")
                )
            }
            4->{
                // Gas savings section: a visible expanded caret means the section is open, so this
                // click collapses it.
                if (dialog.binding.icCaretGasSavingExpanded.isVisible) {
                    dialog.binding.icCaretGasSavingExpanded.visibility = View.GONE
                    dialog.binding.icCaretGasSavingCollapsed.visibility = View.VISIBLE
                    dialog.binding.tvHowItWorkGasSavingsDes.visibility = View.GONE
                } else {
                    // Expanding shows the description, swaps the carets and logs the section name;
                    // collapsing logs nothing.
                    dialog.binding.icCaretGasSavingExpanded.visibility = View.VISIBLE
                    dialog.binding.icCaretGasSavingCollapsed.visibility = View.GONE
                    dialog.binding.tvHowItWorkGasSavingsDes.visibility = View.VISIBLE
                    RewardsAnalyticsHelper.trackRewardsClick(
                        dialog.getString(R.string.rewards_how_it_work_screen),
                        "",
                        "",
                        dialog.getString(R.string.rewards_how_it_work_gas_savings)
                    )
                }
            }
            5->{
                // Grocery dollars section, toggled the same way as gas savings.
                if (dialog.binding.icCaretGroceryDollarsExpanded.isVisible) {
                    dialog.binding.icCaretGroceryDollarsExpanded.visibility = View.GONE
                    dialog.binding.icCaretGroceryDollarsCollapsed.visibility = View.VISIBLE
                    dialog.binding.tvHowItWorkGroceryDollarsDes.visibility = View.GONE
                } else {
                    dialog.binding.icCaretGroceryDollarsExpanded.visibility = View.VISIBLE
                    dialog.binding.icCaretGroceryDollarsCollapsed.visibility = View.GONE
                    dialog.binding.tvHowItWorkGroceryDollarsDes.visibility = View.VISIBLE
                    RewardsAnalyticsHelper.trackRewardsClick(
                        dialog.getString(R.string.rewards_how_it_work_screen),
                        "",
                        "",
                        dialog.getString(R.string.rewards_how_it_work_grocery_dollars)
                    )
                }
            }
            6->{
                // Special offers section, toggled the same way.
                if (dialog.binding.icCaretSpecialOfferExpanded.isVisible) {
                    dialog.binding.icCaretSpecialOfferExpanded.visibility = View.GONE
                    dialog.binding.icCaretSpecialOfferCollapsed.visibility = View.VISIBLE
                    dialog.binding.tvHowItWorkSpecialOfferDes.visibility = View.GONE
                } else {
                    dialog.binding.icCaretSpecialOfferExpanded.visibility = View.VISIBLE
                    dialog.binding.icCaretSpecialOfferCollapsed.visibility = View.GONE
                    dialog.binding.tvHowItWorkSpecialOfferDes.visibility = View.VISIBLE
                    RewardsAnalyticsHelper.trackRewardsClick(
                        dialog.getString(R.string.rewards_how_it_work_screen),
                        "",
                        "",
                        dialog.getString(R.string.rewards_how_it_work_special_offers)
                    )
                }
            }
            else->{
                // Donations section, reached by index 7 or any higher index.
                if (dialog.binding.icCaretDonationsExpanded.isVisible) {
                    dialog.binding.icCaretDonationsExpanded.visibility = View.GONE
                    dialog.binding.icCaretDonationsCollapsed.visibility = View.VISIBLE
                    dialog.binding.tvHowItWorkDonationsDes.visibility = View.GONE
                } else {
                    dialog.binding.icCaretDonationsExpanded.visibility = View.VISIBLE
                    dialog.binding.icCaretDonationsCollapsed.visibility = View.GONE
                    dialog.binding.tvHowItWorkDonationsDes.visibility = View.VISIBLE
                    RewardsAnalyticsHelper.trackRewardsClick(
                        dialog.getString(R.string.rewards_how_it_work_screen),
                        "",
                        "",
                        dialog.getString(R.string.rewards_how_it_work_donations)
                    )
                }
            }
        }
    }
}
