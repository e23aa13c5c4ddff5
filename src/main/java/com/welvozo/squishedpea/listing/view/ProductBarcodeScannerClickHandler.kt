/*
 * Handles clicks on the barcode scanner dialog, where caseIndex picks the action. Indexes 0 and
 * above 4 pop the back stack. Indexes 1 and 4 flip the clicked view's selected state before
 * updateFlashlightButton is called, and 2 opens the barcode info sheet. Index 3 starts observing
 * the barcode image again, hides the results bottom sheet and clears the product list.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class ProductBarcodeScannerClickHandler(val dialog: ProductBarcodeScannerDialogFragment, val caseIndex: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                dialog.popBackStackToDefault()
            }
            1 -> {
                view.isSelected = !view.isSelected
                dialog.updateFlashlightButton()
            }
            2 -> {
                ProductBarCodeInfoBottomSheet()
                    .show(dialog.parentFragmentManager, dialog.getFragmentName())
            }
            3 -> {
                dialog.observeBarcodeImage()
                // The results sheet is hidden before clearing so the emptied list is not left on
                // screen.
                dialog.bottomSheetBehavior.state =
                    BottomSheetBehavior.STATE_HIDDEN
                dialog.clearProductList()
            }
            4 -> {
                view.isSelected = !view.isSelected
                dialog.updateFlashlightButton()
            }
            else -> {
                dialog.popBackStackToDefault()
            }
        }
    }
}
