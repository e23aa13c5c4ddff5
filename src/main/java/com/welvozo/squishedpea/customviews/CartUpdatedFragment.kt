package com.welvozo.squishedpea.customviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.databinding.FragmentCartUpdatedBinding

/**
 * Shown after sign-in moved the guest cart into the shopper's order: update the order with it,
 * or discard the changes. The "destination" argument names the screen the shopper came from.
 */
class CartUpdatedFragment : BottomSheetDialogFragment() {

    private var binding: FragmentCartUpdatedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogBinding = FragmentCartUpdatedBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.btnUpdate.setOnClickListener(CartUpdatedClickListener(this, 0))
            it.btnDiscard.setOnClickListener(CartUpdatedClickListener(this, 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Tells the shopper which choice was taken: [title] is the choice, [message] its effect. */
        fun showResultMessage(owner: CartUpdatedFragment, title: String, message: String) {
            Toast.makeText(owner.requireContext(), "$title: $message", Toast.LENGTH_SHORT).show()
        }
    }
}
