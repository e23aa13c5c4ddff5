/*
 * Shows product barcode information in a bottom sheet that opens fully expanded, with a close
 * button wired to a shared click listener.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.databinding.LayoutProductBarCodeInfoBottomsheetBinding

/**
 * View for displaying Product Barcode Information Bottom sheet
 *
 */
class ProductBarCodeInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * window, so the !! uses below hold only while the view exists.
     */
    private var binding: LayoutProductBarCodeInfoBottomsheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false because the dialog fragment attaches the returned root
        // itself.
        binding =
            LayoutProductBarCodeInfoBottomsheetBinding.inflate(inflater, container, false)

        // The merged dispatcher's branch 27: dismiss the sheet.
        binding!!.imageViewClose.setOnClickListener(app.ui.listeners2.ActionClickListener(27, this))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        // The dialog exists by onStart, so after super its behavior can be switched to expanded
        // and the sheet opens at full height instead of its peek height.
        super.onStart()
        (dialog as BottomSheetDialog).behavior
            .state = BottomSheetBehavior.STATE_EXPANDED

    }
}
