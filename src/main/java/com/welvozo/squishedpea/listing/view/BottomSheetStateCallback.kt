/*
 * Reacts to bottom sheet state changes for the scanner fragment, remembering the previous state so
 * it can spot drags that start from collapsed.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(
    private val bottomSheetBehavior: BottomSheetBehavior<*>,
    private val fragment: ProductBarcodeScannerDialogFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    private var previousState = bottomSheetBehavior.state

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val oldState = previousState
        previousState = newState
        // A drag that begins from the collapsed state hides the sheet instead of letting it move.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            if (oldState == BottomSheetBehavior.STATE_COLLAPSED)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Returning to collapsed restarts barcode image observation and empties the product list.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.observeBarcodeImage()
            fragment.clearProductList()
        }
    }
}
