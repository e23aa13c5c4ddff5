package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.databinding.FragmentReformattedAddressBottomSheetBinding

/**
 * Shows the delivery address as the address check reformatted it (street, city, state and zip from
 * the arguments); the shopper closes the sheet, edits the address, or saves the reformatted one,
 * which runs [buttonClickListener].
 */
class ReformattedAddressBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentReformattedAddressBottomSheetBinding? = null

    /** Runs when the shopper saves the reformatted address. */
    var buttonClickListener: (() -> Unit)? = null

    val onAccept: (() -> Unit)?
        get() = buttonClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentReformattedAddressBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        binding?.apply {
            tvReformattedAddress.text = args?.getString("reformattedAddress").orEmpty()
            tvCityStateZip.text = listOf(
                args?.getString("deliveryCity"),
                args?.getString("deliveryState"),
                args?.getString("deliveryPinCode")
            ).filter { !it.isNullOrEmpty() }.joinToString(" ")
            btnClose.setOnClickListener(ReformattedAddressClickListener(this@ReformattedAddressBottomSheetFragment, 0))
            btnEdit.setOnClickListener(ReformattedAddressClickListener(this@ReformattedAddressBottomSheetFragment, 1))
            btnSave.setOnClickListener(ReformattedAddressClickListener(this@ReformattedAddressBottomSheetFragment, 2))
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
