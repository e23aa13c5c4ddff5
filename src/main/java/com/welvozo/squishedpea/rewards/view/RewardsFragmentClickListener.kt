/*
 * Dispatches taps on the rewards screen by the index fixed at construction, reading remote config
 * and view models off the owning MyRewardsFragment. Indexes 0 to 3 map to special offers see all,
 * the special offers card, gas savings and the grocery expiration screen, and every other index
 * opens how-it-works. Two branches register MyRewardsObserver on a view model event tied to the
 * fragment's view lifecycle and rely on it to react once loading finishes.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.reactnative.applyNavigationState
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class RewardsFragmentClickListener(val fragment: MyRewardsFragment, val index: Int) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when (index) {
            // Special offers "see all": opens the brand special offers page
            0 -> {
                MyRewardsFragment.DEFAULT_FLAG.let {
                    val url = fragment.remoteConfig.brandSpecialOffersUrl
                    val title = fragment.getString(R.string.special_offer)
                    val action = NavGraphDirections.actionToWebView(url, title, 4)

                    fragment.navigateWithDirections(action)
                }
            }
            // Special offers card: native screen or React Native screen
            1 -> {
                MyRewardsFragment.DEFAULT_FLAG.let {
                    // Remote config picks the path: the native one loads offers through the view
                    // model, and otherwise a deep link path hands control to the React Native
                    // screen.
                    if (fragment.remoteConfig.showNativeSpecialOffers) {
                        // The observer is attached before loadSpecialOffers is called, so the
                        // event it raises is handled by MyRewardsObserver with index 4.
                        fragment.specialOffersViewModel.specialOffersEvent.observe(
                            fragment.viewLifecycleOwner,
                            Observer(MyRewardsObserver(fragment, 4))
                        )
                        fragment.specialOffersViewModel.loadSpecialOffers()
                    } else {
                        applyNavigationState(
                            deepLinkingPath = fragment.remoteConfig.brandRnRewardsSpecialOffer,
                            eventName = "REWARDS",
                            arePropertiesSet = false
                        )
                    }
                }
            }
            // Gas savings: show details when available, otherwise load them first
            2 -> {
                MyRewardsFragment.DEFAULT_FLAG.let {
                    // A null value counts as false, which sends the tap to the fetch branch.
                    if (fragment.rewardsViewModel.hasGasSavingsDetails.value == true) {
                        val bottomSheetDialogFragment = GasSavingsDetailsBottomSheetDialogFragment(
                            fragment.rewardsViewModel.gasSavingsDetails,
                            fragment.rewardsViewModel.hasGasSavingsDetails.value == true
                        )
                        bottomSheetDialogFragment.show(
                            fragment.childFragmentManager,
                            fragment.getFragmentName()
                        )

                    }else{
                        // The fetch starts first, then MyRewardsObserver with index 3 is
                        // registered on the details event to handle the result.
                        fragment.rewardsViewModel.fetchGasSavingsDetails()
                        fragment.rewardsViewModel.gasSavingsDetailsEvent.observe(
                            fragment.viewLifecycleOwner,
                            Observer(MyRewardsObserver(fragment, 3))
                        )
                    }
                }
            }
            3 -> {
                MyRewardsFragment.DEFAULT_FLAG.let {
                    val action =
                        RewardsCardFragmentDirections.ActionToRewardsExpirationFragment(
                            "FLEX_GROCERY"
                        )
                    fragment.navigateWithDirections(action)
                }
            }
            else -> {
                MyRewardsFragment.DEFAULT_FLAG.let {
                    // Any index outside 0 to 3, negative ones included, lands here.
                    fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.actionToHowWorks))
                }
            }
        }
    }
}
