/*
 * Routes clicks on home-screen buttons, with the caseId fixed at construction choosing the branch:
 * 0 for the deli and scan buttons, any other value for the rewards join button. Each click reads
 * the sign-in state and user data from the fragment's home view model, so the outcome reflects the
 * state at click time. Signed-in users without a loyalty card number (case 0) or without a linked
 * loyalty account (other cases) are sent to a loyalty-card deeplink built from their first name,
 * last name and email. Otherwise, case 0 applies a navigation state that depends on which button
 * was clicked, and other cases open Choice Rewards.
 */
package com.welvozo.squishedpea.home.ui

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.ContentHomeBinding
import com.welvozo.squishedpea.reactnative.applyNavigationState
import com.welvozo.squishedpea.save.view.SaveFragmentDirections
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class HomeFragmentClickListener(
    private val fragment: HomeFragment,
    private val binding: ContentHomeBinding,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            // Deli Order Ahead and Scan It buttons
            0 -> {
                // Sign-in is checked first, so signed-out users never reach the loyalty card check
                // and instead get the directions below.
                if (fragment.getHomeViewModel().sessionConfig.isSignedIn) {
                    val loyaltyCardNumber =
                        fragment.getHomeViewModel().userLiveData.value?.loyaltyCardNumber
                    // A missing user value and a null or empty card number are treated alike. For
                    // example, a card number of "" sends the user to the loyalty card deeplink
                    // rather than to the ordering screens.
                    if (loyaltyCardNumber.isNullOrEmpty()) {

                        // Elvis fallbacks make createLoyaltyCardUri always receive three non-null
                        // strings, even when userLiveData has no value yet.
                        val fName =
                            fragment.getHomeViewModel().userLiveData.value?.firstName ?: ""
                        val lName =
                            fragment.getHomeViewModel().userLiveData.value?.lastName ?: ""
                        val email =
                            fragment.getHomeViewModel().userLiveData.value?.email ?: ""
                        fragment.navigateToUri(
                            DeeplinkConstant.createLoyaltyCardUri(
                                fName,
                                lName,
                                email
                            ),
                            null
                        )
                    } else {
                        // The clicked view is compared with the two bound buttons, and a view that
                        // matches neither does nothing here.
                        if (view == binding.deliOrderAhead.button) {
                            AnalyticsHelper.logClick(
                                text = "Deli Order Ahead",
                                platformComponentName = "Deli Order Ahead",
                                screenName = "Home",
                            )
                            // Only the Deli Order Ahead path logs a click before navigating. The
                            // Scan It path below navigates without analytics.
                            applyNavigationState(
                                null,
                                "DOA",
                                false
                            )
                        } else if (view == binding.scanIt.button) {
                            applyNavigationState(
                                null,
                                "SCANIT",
                                false
                            )
                        }
                    }

                } else {
                    // Signed-out users reach the save screen's no-argument action, whichever of
                    // the two buttons was clicked.
                    fragment.navigateWithDirections(SaveFragmentDirections.actionWithoutArgs())
                }
            }

            // Choice Rewards join button
            else -> {
                // This log runs before the sign-in check, so every click in this case is recorded,
                // signed in or not.
                AnalyticsHelper.logClick(
                    text = "join rewards intent",
                    platformComponentName = "Join Now",
                    label = "rewards",
                    screenName = AnalyticsHelper.buildScreenName(ScreenName.Home),
                    elementId = "rewards"
                )
                if (fragment.getHomeViewModel().sessionConfig.isSignedIn) {
                    // Users with a linked loyalty account, like signed-out users, get
                    // openChoiceRewards. Only users without one go to the loyalty card URI.
                    if (fragment.getHomeViewModel().isLoyaltyLinked()) {
                        fragment.openChoiceRewards()
                    } else {
                        val fName =
                            fragment.getHomeViewModel().userLiveData.value?.firstName ?: ""
                        // As in case 0, missing last name and email values are passed as empty
                        // strings.
                        val lName = (fragment.getHomeViewModel().userLiveData.value?.lastName
                            ?: "")
                        val email = (fragment.getHomeViewModel().userLiveData.value?.email
                            ?: "")

                        // The same three fallback-filled strings as in case 0 build the loyalty
                        // card deeplink.
                        fragment.navigateToUri(
                            DeeplinkConstant.createLoyaltyCardUri(
                                fName,
                                lName,
                                email
                            ),
                            null
                        )
                        // This second click event is logged only for users without a linked account, after
                        // navigation is started. Its label is read from the rewards label text.
                        AnalyticsHelper.logClick(
                            label = binding.choiceRewards.label.text.toString(),
                            platformComponentName = "Choice Rewards",
                            screenName = "Home"
                        )
                    }
                } else {
                    // Signed-out users open Choice Rewards directly, without the loyalty link
                    // check.
                    fragment.openChoiceRewards()
                }
            }
        }
    }
}
