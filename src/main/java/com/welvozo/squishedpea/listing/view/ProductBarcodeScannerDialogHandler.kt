/*
 * Handles buttons of dialogs opened from the barcode scanner, where caseIndex picks the action.
 * Index 0 resumes observing the barcode image, 1 requests the camera permission, and 2 opens the
 * app settings. Any other index dismisses the dialog and pops the back stack.
 */
package com.welvozo.squishedpea.listing.view

import android.content.DialogInterface
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class ProductBarcodeScannerDialogHandler(val dialog: ProductBarcodeScannerDialogFragment, val caseIndex: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (caseIndex) {
            0 -> {
                dialog.observeBarcodeImage()
                di.dismiss()
            }
            1 -> {
                // The camera permission is requested through the scanner's view model.
                dialog.getProductBarcodeScannerViewModel().requestCameraPermission(dialog)
                di.dismiss()
            }
            2 -> {
                // Here the dialog is dismissed before the settings screen is opened, while cases 0
                // and 1 act first and dismiss after.
                di.dismiss()
                dialog.getProductBarcodeScannerViewModel().openAppSettings(dialog)
            }
            else -> {
                di.dismiss()
                dialog.popBackStackToDefault()
            }
        }
    }
}
