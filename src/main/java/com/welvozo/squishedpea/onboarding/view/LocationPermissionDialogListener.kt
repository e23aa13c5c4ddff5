package com.welvozo.squishedpea.onboarding.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

// Location permission dialog buttons of OnboardingMethodSelectorFragment, chosen by caseIndex.
class LocationPermissionDialogListener(
  val `fragment`: OnboardingMethodSelectorFragment,
  val caseIndex: Int
) : DialogInterface.OnClickListener {
  /**
   * Case 0 re-requests the permission held in requestedPermission. Any other index opens this app's page
   * in system settings.
   */
  public override fun onClick(dialog: DialogInterface, which: Int): Unit {
    when (this.caseIndex) {
      0 -> {
        val permission = `fragment`.viewModel.requestedPermission
        `fragment`.permissionLauncher.launch(permission)
        // Here the dialog is dismissed after the launch, while the settings branch dismisses
        // before leaving.
        dialog.dismiss()
      }
      else -> {
        dialog.dismiss()
        val intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package:" URI with this app's package name targets its own details page.
        val uri = Uri.parse("package:" + `fragment`.requireActivity().getPackageName())
        intent.setData(uri)
        // Settings opens in its own task and stays out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        // This is set before startActivity, so it already holds true when the user returns from
        // settings.
        `fragment`.viewModel.isRegistrationInProgress = true
        `fragment`.startActivity(intent)
      }
    }
  }
}
