/*
 * Maps each caseIndex to one landing-screen action: go home, post a LOGIN or LOCATION_PERMISSION
 * navigation event, or start registration, most of them paired with an analytics call. Posting to
 * navigationEvent does not navigate by itself. LandingFragmentObserver case 0 reads the Event and
 * performs the move.
 */
package com.welvozo.squishedpea.onboarding.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.onboarding.helper.OnboardingAnalyticsHelper
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.utils.Event

// Click handlers of OnboardingLandingFragment, chosen by caseIndex.
class LandingClickListener(
  val `fragment`: OnboardingLandingFragment,
  val caseIndex: Int
) : View.OnClickListener {
  public override fun onClick(view: View): Unit {
    // caseIndex is fixed at construction, so each instance serves one button; any index outside
    // 0..5, negative ones included, runs the guest branch.
    when (this.caseIndex) {
      0 -> {
        `fragment`.viewModel.navigateHome()
      }
      1 -> {
        // A fresh LOGIN event makes the observer open the login deep link; a later delivery of the
        // same, already handled event registers for the LOGIN_SUCCESS back-stack result.
        `fragment`.viewModel.navigationEvent.value = Event(OnboardingLandingNavigation.LOGIN)
        AnalyticsHelper.logClick(
          controlName = "Sign In",
          controlText = "Sign In",
          pageName = "Onboarding",
        )
      }
      2 -> {
        `fragment`.viewModel.startRegistration()
        AnalyticsHelper.logClick(
          controlName = "Sign Up",
          controlText = "Sign Up",
          pageName = "Onboarding",
        )
      }
      3 -> {
        `fragment`.viewModel.navigateHome()
        val btnTag = `fragment`.getString(R.string.tag_onboarding_no_rewards_skip)
        // This case sends a string-resource tag instead of a control name, and the other three
        // values are empty.
        OnboardingAnalyticsHelper.trackOnboardingAction(btnTag, "", "", "")
      }
      4 -> {
        // Cases 4 and 5 log the account event before navigating, whereas cases 1 and 2 navigate
        // first and log afterwards.
        AnalyticsHelper.logAccountEvent(action = "sign in intent", result = "",
            type = "onboarding", siteLocation = AnalyticsHelper.buildScreenName(ScreenName.Onboarding,
            component = Component.LetsGetStarted))
        `fragment`.viewModel.navigationEvent.value = Event(OnboardingLandingNavigation.LOGIN)
      }
      5 -> {
        AnalyticsHelper.logAccountEvent(action = "create account intent",
            result = "", type = "onboarding", siteLocation =
            AnalyticsHelper.buildScreenName(ScreenName.Onboarding, component =
            Component.LetsGetStarted))
        `fragment`.viewModel.startRegistration()
      }
      else -> {
        AnalyticsHelper.logAccountEvent(action = "continue as guest",
            result = "", type = "onboarding", siteLocation =
            AnalyticsHelper.buildScreenName(ScreenName.Onboarding, component =
            Component.LetsGetStarted))
        // The guest path does not go home directly: the observer goes home only if both location
        // permissions are granted, and otherwise picks a destination by remote config.
        `fragment`.viewModel.navigationEvent.value = Event(OnboardingLandingNavigation.LOCATION_PERMISSION)
      }
    }
  }
}
