package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.RewardHowItWorkDialogBinding
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * caseIndex picks the action. Index 4, 5, 6 and any other index not listed each toggle one
 * expandable section.
 */
class RewardsHowItWorkDialogClickListener(val dialog : RewardsHowItWorkDialog, val caseIndex : Int) : View.OnClickListener{
    override fun onClick(v: View?){
        when (caseIndex) {
            0->{
                // Indexes 0 and 2 both pop back, but only index 0 tracks the click.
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

                // The customer support address comes from remote config and is opened in the PDF
                // web view with an empty second argument.
                dialog.navigateWithDirections(
                    NavGraphDirections.actionGotoPDFWebView(dialog.remoteConfig.customerSupportUrl, "")
                )
            }
            4->{
                // The expanded caret's visibility is the section's open state. The two carets and
                // the description must always switch together, or the next click reads the wrong
                // state.
                if ((dialog.binding as RewardHowItWorkDialogBinding).icCaretGasSavingExpanded.isVisible) {
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretGasSavingExpanded.visibility = View.GONE
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretGasSavingCollapsed.visibility = View.VISIBLE
                    (dialog.binding as RewardHowItWorkDialogBinding).tvHowItWorkGasSavingsDes.visibility = View.GONE
                } else {
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretGasSavingExpanded.visibility = View.VISIBLE
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretGasSavingCollapsed.visibility = View.GONE
                    (dialog.binding as RewardHowItWorkDialogBinding).tvHowItWorkGasSavingsDes.visibility = View.VISIBLE
                    // Tracking fires only when a section opens, never when it closes.
                    RewardsAnalyticsHelper.trackRewardsClick(
                        dialog.getString(R.string.rewards_how_it_work_screen),
                        "",
                        "",
                        dialog.getString(R.string.rewards_how_it_work_gas_savings)
                    )
                }
            }
            5->{
                // This follows the same toggle rule as gas savings: visible expanded caret means
                // open, so the click closes it.
                if ((dialog.binding as RewardHowItWorkDialogBinding).icCaretGroceryDollarsExpanded.isVisible) {
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretGroceryDollarsExpanded.visibility = View.GONE
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretGroceryDollarsCollapsed.visibility = View.VISIBLE
                    (dialog.binding as RewardHowItWorkDialogBinding).tvHowItWorkGroceryDollarsDes.visibility = View.GONE
                } else {
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretGroceryDollarsExpanded.visibility = View.VISIBLE
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretGroceryDollarsCollapsed.visibility = View.GONE
                    (dialog.binding as RewardHowItWorkDialogBinding).tvHowItWorkGroceryDollarsDes.visibility = View.VISIBLE
                    RewardsAnalyticsHelper.trackRewardsClick(
                        dialog.getString(R.string.rewards_how_it_work_screen),
                        "",
                        "",
                        dialog.getString(R.string.rewards_how_it_work_grocery_dollars)
                    )
                }
            }
            6->{
                // This follows the same toggle rule, applied to the special offer section.
                if ((dialog.binding as RewardHowItWorkDialogBinding).icCaretSpecialOfferExpanded.isVisible) {
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretSpecialOfferExpanded.visibility = View.GONE
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretSpecialOfferCollapsed.visibility = View.VISIBLE
                    (dialog.binding as RewardHowItWorkDialogBinding).tvHowItWorkSpecialOfferDes.visibility = View.GONE
                } else {
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretSpecialOfferExpanded.visibility = View.VISIBLE
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretSpecialOfferCollapsed.visibility = View.GONE
                    (dialog.binding as RewardHowItWorkDialogBinding).tvHowItWorkSpecialOfferDes.visibility = View.VISIBLE
                    RewardsAnalyticsHelper.trackRewardsClick(
                        dialog.getString(R.string.rewards_how_it_work_screen),
                        "",
                        "",
                        dialog.getString(R.string.rewards_how_it_work_special_offers)
                    )
                }
            }
            else->{
                // dialog.binding must be a RewardHowItWorkDialogBinding here, as in the other
                // toggle cases, or the cast throws.
                if ((dialog.binding as RewardHowItWorkDialogBinding).icCaretDonationsExpanded.isVisible) {
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretDonationsExpanded.visibility = View.GONE
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretDonationsCollapsed.visibility = View.VISIBLE
                    (dialog.binding as RewardHowItWorkDialogBinding).tvHowItWorkDonationsDes.visibility = View.GONE
                } else {
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretDonationsExpanded.visibility = View.VISIBLE
                    (dialog.binding as RewardHowItWorkDialogBinding).icCaretDonationsCollapsed.visibility = View.GONE
                    (dialog.binding as RewardHowItWorkDialogBinding).tvHowItWorkDonationsDes.visibility = View.VISIBLE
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
