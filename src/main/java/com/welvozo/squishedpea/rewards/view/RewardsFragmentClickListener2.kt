/*
 * Handles every click on the rewards screen through one listener class, where the caseIndex fixed
 * at construction picks the action run on each click. Most branches navigate from the given
 * RewardsFragment and then log an analytics event through RewardsAnalyticsHelper. The redeem
 * branches read the fragment's rewardsViewModel.totalPoints and remoteConfig flags, and some log
 * text read from the fragment's _binding views.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphRewardsDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.reactnative.applyNavigationState
import com.welvozo.squishedpea.rewards.data.model.HowItWorkSections
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.MainActivity

/**
 * caseIndex selects the branch in onClick; indexes 0 and 1 run the same steps, and 2 or any index
 * not listed falls to the charity branch at the end.
 */
class RewardsFragmentClickListener2(val fragment: RewardsFragment, val caseIndex : Int) : View.OnClickListener{
    override fun onClick(v: View?){


        when(caseIndex){
            0->{
                fragment.navigateWithDirections(
                    NavGraphRewardsDirections.actionToRewardsHowItWorkDialog(
                        HowItWorkSections.DEFAULT
                    )
                )

                // Logged after navigating, so the event is sent whatever the navigation call does.
                fragment.trackHowItWorksClick()
            }
            1->{
                fragment.navigateWithDirections(
                    NavGraphRewardsDirections.actionToRewardsHowItWorkDialog(
                        HowItWorkSections.DEFAULT
                    )
                )

                fragment.trackHowItWorksClick()
            }
            // Opens or closes the navigation drawer of the hosting MainActivity instead of
            // navigating.
            3->{
                (fragment.activity as MainActivity).toggleDrawer()
            }
            4->{
                fragment.navigateWithDirections(
                    ActionOnlyNavDirections(R.id.actionEarnMoreRewardsFragment)
                )
                // Both clickText and linkName come from the current label of tvEarnMorePoints.
                RewardsAnalyticsHelper.logClickEvent(
                    clickText = fragment._binding?.tvEarnMorePoints?.text.toSafeString(),
                    linkName = fragment._binding?.tvEarnMorePoints?.text.toSafeString(),
                    pageName = "rewards tab",
                    siteLocation = "Rewards - Earn More Points"
                )
            }
            // Gas savings card: with totalPoints at 100 or more the points go to the gas savings
            // screen as an argument; for example 150 passes 150, while 99 or null takes the else
            // path.
            5->{

                // Redeeming requires at least 100 points
                if(fragment.rewardsViewModel.totalPoints.value!=null && fragment.rewardsViewModel.totalPoints.value!! >= 100){
                    // Reads the current value again and passes it as the navigation argument.
                    fragment.rewardsViewModel.totalPoints.value?.let {
                        fragment.navigateWithDirections(RewardsFragmentDirections.actionToGasSavingsFragment(it))
                    }
                }
                else{
                    // Below 100 points or with no value, navigateIfCurrentDestination gets the gas
                    // savings destination id and no arguments.
                    fragment.navigateIfCurrentDestination(
                        R.id.gasSavingsFragment, null
                    )
                }

                // Runs after either branch, so every click on the card is logged with the card's
                // label text.
                RewardsAnalyticsHelper.trackRedeemPoints(fragment._binding?.redeemPointsFor?.tvGasSavings?.text.toSafeString(),
                    fragment._binding?.redeemPointsFor?.tvGasSavings?.text.toSafeString(),pageName = "Rewards - Redeem Points", eventName = fragment.getString(R.string.rewards_redeem_points_event),  cardName = fragment.getString(R.string.rewards_redeem_card_gas_savings))

            }

            6->{
                // A remote config flag decides between the native special offers flow and a
                // navigation state built from brandRnRewardsSpecialOffer.
                if (fragment.remoteConfig.showNativeSpecialOffers) {
                    // The observer is registered before loadSpecialOffers, so the event it emits
                    // reaches RewardsFragmentFunction2 with index 10; it stops with the fragment's
                    // view lifecycle.
                    fragment.specialOffersViewModel.specialOffersEvent.observe(fragment.viewLifecycleOwner, RewardsFragmentFunction2(fragment, 10))
                    fragment.specialOffersViewModel.loadSpecialOffers()
                    RewardsAnalyticsHelper.trackRewardsClick(fragment.getString(R.string.rewards_redeem_points_event), "charity", "", "", pageName = "Rewards - Redeem Points")

                } else {
                    applyNavigationState(fragment.remoteConfig.brandRnRewardsSpecialOffer, "REWARDS", false)
                }

                // Runs in both branches, so the native path sends two events per click.
                RewardsAnalyticsHelper.trackRewardsClick(fragment.getString(R.string.rewards_redeem_points_event), fragment.getString(R.string.rewards_redeem_card_label), "", "")
            }
            7->{

                // Expiring-soon dialog; this case logs nothing.
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.rewardsExpiringSoonDialog))

            }
            8->{
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.rewardsExpiringThisMonthDialog))

                RewardsAnalyticsHelper.logClickEvent(
                    clickText = "My Rewards box",
                    linkName = "My Rewards box",
                    pageName = "rewards tab",
                    siteLocation = "Rewards - My Rewards"
                )
            }
            9->{
                // Grocery dollars card, with the same 100 point rule as the gas savings card.
                if(fragment.rewardsViewModel.totalPoints.value!=null && fragment.rewardsViewModel.totalPoints.value!! >= 100){
                    fragment.rewardsViewModel.totalPoints.value?.let {
                        fragment.navigateWithDirections(RewardsFragmentDirections.actionToGroceryDollars(it))
                    }
                }
                else{
                    fragment.navigateIfCurrentDestination(
                        R.id.groceryDollarsFragment, null
                    )
                }


                RewardsAnalyticsHelper.trackRedeemPoints(fragment._binding?.redeemPointsFor?.tvGroceryDollars?.text.toSafeString(),
                    fragment._binding?.redeemPointsFor?.tvGroceryDollars?.text.toSafeString(),pageName = "Rewards - Redeem Points", eventName = fragment.getString(R.string.rewards_redeem_points_event),  cardName = fragment.getString(R.string.rewards_redeem_card_grocery_dollars))

            }
            else ->{
                // Charity card: only used natively when showNativeCharityDonations is set, then
                // the same 100 point rule applies; otherwise brandRnRewardsCharity supplies the
                // navigation state.
                if (fragment.remoteConfig.showNativeCharityDonations) {
                    if(fragment.rewardsViewModel.totalPoints.value!=null && fragment.rewardsViewModel.totalPoints.value!! >= 100){
                        fragment.rewardsViewModel.totalPoints.value?.let {
                            fragment.navigateWithDirections(RewardsFragmentDirections.actionToCharityDonationsFragment(it))
                        }
                    }
                    else{
                        fragment.navigateIfCurrentDestination(
                            R.id.charityDonationsFragment, null
                        )
                    }

                } else {
                    applyNavigationState(fragment.remoteConfig.brandRnRewardsCharity, "REWARDS", false)
                }

                // Logged for every charity click, whichever path ran.
                RewardsAnalyticsHelper.trackRewardsClick(fragment.getString(R.string.rewards_donations_event), "charity", "", "", pageName = "Rewards - Redeem Points")
            }

        }
    }
}
