/*
 * Serves as every observer of OnboardingLandingFragment: caseIndex picks the handler, and each
 * handler casts the untyped value to what it expects. Case 0 consumes navigation Events, case 1
 * takes the login result, case 2 shows one of three landing layouts, and any other index passes a
 * loaded returning user to mainViewModel. Cases 0 and 1 are linked. When an already handled LOGIN
 * event is delivered again, case 0 subscribes a case-1 instance to the "LOGIN_SUCCESS" back-stack
 * result, and a true result sets the user store and goes home.
 */
package com.welvozo.squishedpea.onboarding.view

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingUserStatus
import com.welvozo.squishedpea.returninguser.model.ReturnUserState
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.observeBackStackResult
import timber.log.Timber

// Observers of OnboardingLandingFragment, chosen by caseIndex.
class LandingFragmentObserver(
  val `fragment`: OnboardingLandingFragment,
  val caseIndex: Int
) : Function1<Any?, Unit> {
  public override fun invoke(value: Any?): Unit {
    when (this.caseIndex) {
      0 -> {
        // A value that is not an Event makes this cast throw. The casts in the other cases throw
        // the same way on the wrong type.
        val event = value as Event<*>
        // A null here means no content was returned for handling, and only then is the peekContent
        // check at the end of this case reached.
        val navigation = event.getContentIfNotHandled() as OnboardingLandingNavigation?
        if (navigation != null) {
          // Branches follow the declaration order of OnboardingLandingNavigation
          when (navigation.ordinal) {
            // Ordinal 0 opens registration, 1 the login deep link, 2 the location check, and any
            // higher ordinal goes home. Reordering the enum therefore reroutes every event.
            0 -> {
              val directions =
                  OnboardingLandingFragmentDirections.actionToRegistration()
              `fragment`.navigateWithDirections(directions)
            }
            1 -> {
              val uri = DeeplinkConstant.loginUri()
              `fragment`.navigateToUri(uri, null)
            }
            2 -> {
              // Both fine and coarse location must be granted to go straight home; if either is
              // missing, the featureOnboarding flag decides the destination.
              if (ContextCompat.checkSelfPermission(`fragment`.requireActivity(),
                  Manifest.permission.ACCESS_FINE_LOCATION) ==
                  PackageManager.PERMISSION_GRANTED &&
                  ContextCompat.checkSelfPermission(`fragment`.requireActivity(),
                  Manifest.permission.ACCESS_COARSE_LOCATION) ==
                  PackageManager.PERMISSION_GRANTED) {
                `fragment`.viewModel.navigateHome()
              } else if (`fragment`.remoteConfig.featureOnboarding) {
                // With the flag on, the create-account-success landing deep link opens with
                // "UNAUTHENTICATED_USER_FLOW" and an empty second argument; with it off, the
                // find-store destination opens.
                val uri = DeeplinkConstant.onBoardingCreateAccountSuccessLandingUri(
                    "UNAUTHENTICATED_USER_FLOW", "")
                `fragment`.navigateToUri(uri, null)
              } else {
                val directions =
                    OnboardingLandingFragmentDirections.actionToFindStoreFragment()
                `fragment`.navigateWithDirections(directions)
              }
            }
            else -> {
              // The profile is read but not used
              `fragment`.lazyState.value
              // Unlike the other home paths, this uses a fixed navigation action id instead of
              // viewModel.navigateHome.
              `fragment`.navigateWithDirections(ActionOnlyNavDirections(R.id.actionOnboardingLandingToHome))
            }
          }
        } else if (event.peekContent() == OnboardingLandingNavigation.LOGIN) {
          // The subscription is made only when the content was already taken and still equals
          // LOGIN, so it does not happen on the first delivery of the event.
          `fragment`.observeBackStackResult("LOGIN_SUCCESS", LandingFragmentObserver(`fragment`, 1))
        }
      }
      1 -> {
        // A null or non-Boolean value throws here; a false result does nothing.
        val isSuccess = value as Boolean
        if (isSuccess) {
          // The user store is recorded before going home, using the current serviceLocationId.
          AnalyticsHelper.setUserStore(`fragment`.mainViewModel.serviceLocationId)
          `fragment`.viewModel.navigateHome()
        }
      }
      2 -> {
        val status = value as OnboardingUserStatus?
        when (status) {
          OnboardingUserStatus.AUTHENTICATED_USER -> {
            // Each branch hides the other two layouts before showing its own, so at most one is
            // visible; with a null _binding the safe calls change nothing.
            `fragment`._binding?.onboardingLandingUnauthenticated?.root?.setVisibility(View.GONE)
            `fragment`._binding?.onboardingLandingNewUser?.root?.setVisibility(View.GONE)
            `fragment`._binding?.onboardingLandingAuthenticated?.root?.setVisibility(View.VISIBLE)
          }
          OnboardingUserStatus.UNAUTHENTICATED_USER -> {
            `fragment`._binding?.onboardingLandingAuthenticated?.root?.setVisibility(View.GONE)
            `fragment`._binding?.onboardingLandingNewUser?.root?.setVisibility(View.GONE)
            `fragment`._binding?.onboardingLandingUnauthenticated?.root?.setVisibility(View.VISIBLE)
          }
          else -> {
            // A null status, or any other value, shows the new-user layout.
            `fragment`._binding?.onboardingLandingAuthenticated?.root?.setVisibility(View.GONE)
            `fragment`._binding?.onboardingLandingUnauthenticated?.root?.setVisibility(View.GONE)
            `fragment`._binding?.onboardingLandingNewUser?.root?.setVisibility(View.VISIBLE)
          }
        }
      }
      else -> {
        val returnUserState = value as ReturnUserState?
        if (returnUserState is ReturnUserState.Loaded) {
          `fragment`.mainViewModel.updateUser(returnUserState.user, false)
        } else {
          // Any state other than Loaded, including null, is only logged, and the user is not
          // updated.
          Timber.e(" Error When ReturnUserState.Loaded -> Check Session ")
        }
      }
    }
  }
}
