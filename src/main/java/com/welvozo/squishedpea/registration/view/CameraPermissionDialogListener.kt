/*
 * Routes a press in a camera-permission alert dialog to one of three actions chosen by the
 * caseIndex given at construction, not by which button was pressed. Index 0 opens the app
 * settings, 1 closes both the dialog and the scan fragment, and any other value asks for the
 * camera permission again; every path dismisses the dialog.
 */
package com.welvozo.squishedpea.registration.view

import android.content.DialogInterface

class CameraPermissionDialogListener(
    private val fragment: ScanLoyaltyCardFragment,
    private val caseIndex: Int
) : DialogInterface.OnClickListener {
    /**
     * The which argument is never read, so one instance acts the same for any button it is
     * attached to.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseIndex) {
            0 -> {
                onSettingsClick(
                    dialog,
                    fragment
                )
            }
            1 -> {
                onNotNowClick(
                    dialog,
                    fragment
                )
            }
            else -> {
                onRequestPermissionClick(
                    dialog,
                    fragment
                )
            }
        }
    }

    companion object {
        private fun onSettingsClick(dialog: DialogInterface?, fragment: ScanLoyaltyCardFragment) {
            dialog!!.dismiss()
            fragment.viewModel.openAppSettings(fragment)
        }

        private fun onNotNowClick(dialog: DialogInterface?, fragment: ScanLoyaltyCardFragment) {
            dialog!!.dismiss()
            fragment.dismiss()
        }

        private fun onRequestPermissionClick(dialog: DialogInterface?, fragment: ScanLoyaltyCardFragment) {
            // The permission request is issued before the dialog is dismissed; all three helpers
            // assert the dialog is non-null and throw if it is null.
            fragment.viewModel.requestCameraPermission(fragment)
            dialog!!.dismiss()
        }
    }
}
