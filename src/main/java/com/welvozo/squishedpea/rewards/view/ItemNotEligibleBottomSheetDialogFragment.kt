/*
 * Shows a bottom sheet dialog with primary, secondary and close buttons. The host assigns the
 * three optional callbacks, and each button runs its callback, if one is set, before dismissing
 * the sheet. The view binding exists only between onCreateView and onDestroyView.
 */
package com.welvozo.squishedpea.rewards.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.databinding.ItemNoEligibleSpecialOffersDialogBinding
import javax.inject.Inject

class ItemNotEligibleBottomSheetDialogFragment @Inject constructor() : BottomSheetDialogFragment() {

    private var binding: ItemNoEligibleSpecialOffersDialogBinding? = null
    
    /**
     * A null callback is skipped, so its button still dismisses the sheet.
     */
    var onPrimaryAction: (() -> Unit)? = null
    var onSecondaryAction: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_FRAME, 2132082992)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ItemNoEligibleSpecialOffersDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here releases the destroyed view hierarchy; any binding!! access
        // after this point would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.primaryButton.setOnClickListener {
            onPrimaryAction?.invoke()
            dismiss()
        }
        binding!!.secondaryButton.setOnClickListener {
            onSecondaryAction?.invoke()
            dismiss()
        }
        binding!!.closeButton.setOnClickListener {
            onDismiss?.invoke()
            dismiss()
        }
    }
}
