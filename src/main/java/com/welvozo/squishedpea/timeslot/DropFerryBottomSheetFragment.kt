package com.welvozo.squishedpea.timeslot

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ferry.FerryClickListener
import app.ferry.StoreChoiceClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.databinding.LayoutDropFerryBottomsheetBinding

/**
 * How ferry (island dock) orders work. The Boolean arguments say where it was opened:
 * "ortecBottomSheetMethodSelector" from the store choice before checkout (with a button to go on,
 * which closes it like the close icon),
 * "ortecsimplebottomsheet" for a ferry zip code, which gets the short form (no description).
 */
class DropFerryBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: LayoutDropFerryBottomsheetBinding? = null

    /** Runs when the sheet is gone, however it was closed. */
    var onDismissAction: (() -> Unit)? = null

    /** Runs when the action button is tapped, before the sheet closes. */
    var onAction: (() -> Unit)? = null

    /** The analytics events of the close icon and the action button, and the button's link text. */
    var closeEventName: String = "close how ferry orders work"
    var actionEventName: String = "continue from how ferry orders work"
    val actionLinkText: String
        get() = _binding?.btnAction?.text?.toString().orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutDropFerryBottomsheetBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        val fromStoreChoice = arguments?.getBoolean("ortecBottomSheetMethodSelector") ?: false
        val simple = arguments?.getBoolean("ortecsimplebottomsheet") ?: false
        binding.description.isVisible = !simple
        binding.btnAction.isVisible = fromStoreChoice
        binding.imgClose.setOnClickListener(StoreChoiceClickListener(binding, this))
        binding.btnAction.setOnClickListener(StoreChoiceClickListener(this, binding))
        binding.tvFerryFaqs.setOnClickListener(FerryClickListener(this, 1))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
