/*
 * Bottom sheet dialog that shows a title and a content string taken from its arguments, with a
 * close button that dismisses it. It opens fully expanded rather than at the peek height. Its
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.welvozo.squishedpea.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.databinding.FragmentTitleAndContentBottomSheetBinding

class TitleAndContentBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentTitleAndContentBottomSheetBinding? = null
    private val binding get() = _binding!!

    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentTitleAndContentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, and BottomSheetDialogFragment creates a BottomSheetDialog.
        // Setting the state to expanded shows the whole sheet without dragging.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            closeButton.setOnClickListener {
                dismiss()
            }

            // If the arguments or either key are missing, the value is null and the text view is
            // left empty.
            val title = arguments?.getString("Title")
            val content = arguments?.getString("Content")
            binding.title.text = title
            binding.content.text = content
        }
    }
}
