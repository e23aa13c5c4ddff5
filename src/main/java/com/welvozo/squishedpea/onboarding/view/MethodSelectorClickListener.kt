/*
 * Dispatches clicks on the method selector by caseIndex: some indexes only select method 1, 2 or
 * 3, one pops back, and three log an account event carrying selectedServiceType before navigating.
 * Case 3 handles location. With both permissions granted it moves on. Otherwise it shows a
 * rationale dialog, launches the permission request, or offers a settings dialog, depending on the
 * rationale check and a stored per-permission flag. The dialogs give their buttons to
 * LocationPermissionDialogListener, which reads requestedPermission from the view model.
 */
package com.welvozo.squishedpea.onboarding.view

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

// Click handlers of OnboardingMethodSelectorFragment, chosen by caseIndex.
class MethodSelectorClickListener(
  val `fragment`: OnboardingMethodSelectorFragment,
  val caseIndex: Int
) : View.OnClickListener {
  public override fun onClick(view: View): Unit {
    // Indexes 0 and 7 select 2, 1 and 8 select 3, and 6 or any index outside 0..8 selects 1.
    when (this.caseIndex) {
      0 -> {
        `fragment`.selectServiceMethod(2)
      }
      1 -> {
        `fragment`.selectServiceMethod(3)
      }
      2 -> {
        `fragment`.popBackStackToDefault()
      }
      3 -> {
        AnalyticsHelper.logAccountEvent(action = "share location and choose store",
            result = `fragment`.viewModel.selectedServiceType, type = "onboarding",
            siteLocation = AnalyticsHelper.buildScreenName(ScreenName.Onboarding, component = Component.ShoppingMethod))
        // Both fine and coarse location are required for the direct path.
        if (ContextCompat.checkSelfPermission(`fragment`.requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(`fragment`.requireActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
          AnalyticsHelper.logLocationPermission(true)
          `fragment`.navigateByServiceType()
        } else {
          val alertMsg = `fragment`.getString(R.string.access_to_your_location_is_needed_alert,
              `fragment`.getString(R.string.app_name_default))
          val viewModel = `fragment`.viewModel
          // Only fine location is requested from here on, although both permissions are checked
          // above.
          val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
          // requestedPermission must hold the permission before either dialog opens, because
          // LocationPermissionDialogListener case 0 launches the request with it.
          viewModel.requestedPermission = locationPermission
          // Rechecks fine location alone. If it is granted while coarse is not, the flow proceeds
          // and removes the stored flag, so a later denial is read as a first time again.
          val status = ContextCompat.checkSelfPermission(`fragment`.requireContext(),
              `fragment`.viewModel.requestedPermission) == PackageManager.PERMISSION_GRANTED
          val preferences = viewModel.preferences
          if (status) {
            AnalyticsHelper.logLocationPermission(true)
            `fragment`.navigateByServiceType()
            preferences.remove(locationPermission)
          } else if (`fragment`.shouldShowRequestPermissionRationale(locationPermission)) {
            val builder = AlertDialog.Builder(`fragment`.requireActivity())
            builder.setMessage(alertMsg)
            builder.setPositiveButton(R.string.ok, LocationPermissionDialogListener(`fragment`, 0))
            builder.create().show()
          } else {
            // The flag is keyed by the permission string and defaults to true when absent.
            val isFirstTime = preferences.sharedPreferences.getBoolean(locationPermission, true)
            if (isFirstTime) {
              // A true flag launches the system request directly.
              `fragment`.permissionLauncher.launch(locationPermission)
            } else {
              // A false flag shows the denied dialog; its negative button opens this app's system
              // settings through listener case 1.
              val builder = AlertDialog.Builder(`fragment`.requireActivity())
              builder.setTitle(R.string.permission_denied_title)
              builder.setMessage(alertMsg)
              builder.setPositiveButton(R.string.not_now, DismissClickListener(26))
              builder.setNegativeButton(R.string.open_settings, LocationPermissionDialogListener(`fragment`, 1))
              builder.create().show()
            }
          }
        }
      }
      4 -> {
        AnalyticsHelper.logAccountEvent(action = "enter zip code manually",
            result = `fragment`.viewModel.selectedServiceType, type = "onboarding",
            siteLocation = AnalyticsHelper.buildScreenName(ScreenName.Onboarding, component = Component.ShoppingMethod))
        // The manual zip-code path navigates without any permission check.
        `fragment`.navigateByServiceType()
      }
      5 -> {
        AnalyticsHelper.logAccountEvent(action = "skip method selector step",
            result = `fragment`.viewModel.selectedServiceType, type = "onboarding",
            siteLocation = AnalyticsHelper.buildScreenName(ScreenName.Onboarding, component = Component.ShoppingMethod))
        // Pops back to the onboarding destination while keeping it on the stack, then opens the
        // home deep link on top.
        `fragment`.findNavController().popBackStack(R.id.onboarding, false)
        val uri = DeeplinkConstant.homeUri()
        `fragment`.navigateToUri(uri, null)
      }
      6 -> {
        `fragment`.selectServiceMethod(1)
      }
      7 -> {
        `fragment`.selectServiceMethod(2)
      }
      8 -> {
        `fragment`.selectServiceMethod(3)
      }
      else -> {
        `fragment`.selectServiceMethod(1)
      }
    }
  }
}
