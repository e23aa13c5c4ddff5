package com.welvozo.squishedpea.listing.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.BottomSheetProductRestrictionBinding

/**
 * The sheet shown when a product can't be added to the order at the chosen store or time:
 * [serviceLocationId] is the location the restriction applies to and [serviceType] whether the
 * shopper may switch the way they shop (the time slot selector opens with it). Close only
 * dismisses; the other button opens the time slot selector and then dismisses.
 */
class ProductRestrictionBottomSheetFragment(
    val serviceLocationId: String?,
    val serviceType: Boolean
) : BottomSheetDialogFragment() {

    private var binding: BottomSheetProductRestrictionBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_FRAME, R.style.Theme_MaterialComponents_BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = BottomSheetProductRestrictionBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnClose.setOnClickListener(RestrictionSheetClickListener(this@ProductRestrictionBottomSheetFragment, 0))
            btnChangeTimeSlot.setOnClickListener(RestrictionSheetClickListener(this@ProductRestrictionBottomSheetFragment, 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
