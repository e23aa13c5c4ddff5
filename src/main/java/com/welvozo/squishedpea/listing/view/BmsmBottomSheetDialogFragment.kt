/*
 * Shows a frameless bottom sheet with three buttons: cancel and continue only close it, while view
 * details first runs the optional callback and then closes it. The fragment injects itself on
 * attach and holds a view binding from view creation to view destruction. The buttons are wired
 * once the view exists.
 */
package com.welvozo.squishedpea.listing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.databinding.BmsmDetailBottomDialogBinding
import javax.inject.Inject

class BmsmBottomSheetDialogFragment @Inject constructor() : BottomSheetDialogFragment() {

    companion object {
        private const val UNSET = 0
    }

    /**
     * Assigned by the host before the sheet is shown. Only the view details button invokes it.
     */
    var callback: (() -> Unit)? = null

    private var binding: BmsmDetailBottomDialogBinding? = null

    /**
     * Injection happens here, before any of the view callbacks run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.productListingComponent().create().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super builds the dialog, or it would not take effect.
        setStyle(STYLE_NO_FRAME, R.style.Theme_MaterialComponents_BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =
            inflater.inflate(R.layout.bmsm_detail_bottom_dialog, container, false)
        val newBinding = BmsmDetailBottomDialogBinding.bind(view)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the views be released while the fragment object may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding was assigned in onCreateView, which runs before this callback, so the
        // non-null assertion holds here.
        binding!!.apply {
            cancel.setOnClickListener { dismiss() }

            continueSelectingItems.setOnClickListener { dismiss() }

            viewDetails.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
        }
    }
}
