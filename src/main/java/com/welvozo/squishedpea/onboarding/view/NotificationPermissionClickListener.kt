/*
 * Turns taps on the notification permission page into onboarding moves, using the host fragment's
 * view model, nav controller and analytics. The action given at construction fixes the branch for
 * every tap. Deny and skip both log an account event first. Deny and the default case then post a
 * one-shot navigation event that the landing view model emits, while skip leaves through the nav
 * controller and a deeplink instead.
 */
package com.welvozo.squishedpea.onboarding.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.extension.navigateToUri

// action: 0 = deny notifications, 1 = skip the step, anything else = go to the account success page
class NotificationPermissionClickListener(
    private val fragment: OnboardingNotificationPermissionFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // apply runs the branches with the fragment as receiver, so onboardingLandingViewModel,
        // findNavController and navigateToUri are all the fragment's own members.
        fragment.apply {
            when (action) {
                0 -> {
                    AnalyticsHelper.logAccountEvent(
                        "deny notifications",
                        "",
                        "onboarding",
                        siteLocation = AnalyticsHelper.buildSiteLocation(
                            name = ScreenName.Onboarding,
                            category = Category.Permissions
                        )
                    )
                    onboardingLandingViewModel.mutableNavigation.value =
                        Event(OnboardingLandingNavigation.ONBOARDING_METHOD_SELECTOR_FRAGMENT)
                }
                1 -> {
                    AnalyticsHelper.logAccountEvent(
                        "skip notifications step",
                        "",
                        "onboarding",
                        siteLocation = AnalyticsHelper.buildSiteLocation(
                            name = ScreenName.Onboarding,
                            category = Category.Permissions
                        )
                    )
                    // Pops the back stack down to this destination id and, since inclusive is
                    // false, keeps that destination before the deeplink navigation is issued.
                    findNavController().popBackStack(2131364331, false)
                    navigateToUri(DeeplinkConstant.onboardingSkipDeeplink(), null)
                }
                else -> {
                    // The default branch logs no analytics event.
                    onboardingLandingViewModel.mutableNavigation.value =
                        Event(OnboardingLandingNavigation.CREATE_ACCOUNT_SUCCESS_FRAGMENT)
                }
            }
        }
    }
}
