/*
 * Fills a fee explanation sheet from its inflated layout with the two texts given at construction,
 * and hands the close icon's tap to an action listener.
 */
package com.welvozo.squishedpea.customviews

import app.ui.listeners2.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.databinding.CartFeeBottomSheetBinding

/**
 * Explains one fee of the cart or checkout (a service fee, the driver tip): [title] above
 * [message]. The close icon dismisses it.
 */
class CartFeeBottomSheetFragment(
    private val title: String,
    private val message: String
) : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it there stops the fragment
     * from holding views that are gone.
     */
    private var binding: CartFeeBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sheetBinding = CartFeeBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped entirely when no binding exists, so nothing here throws on a missing view.
        binding?.let {
            it.tvTitle.text = title
            it.tvMessage.text = message
            it.ivClose.setOnClickListener(ActionClickListener(14, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
