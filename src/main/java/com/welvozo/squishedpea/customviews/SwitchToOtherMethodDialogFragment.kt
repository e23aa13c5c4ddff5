/*
 * Shows a bottom sheet whose title, description and button text come from a parcelable bundle in
 * the fragment arguments. The view is inflated and bound in onCreateView, filled in onViewCreated,
 * and its binding is dropped in onDestroyView. onStart opens the sheet fully expanded. The
 * isDelivery flag picks between two layouts: a switch button plus a cancel button that both
 * dismiss, or a continue button with the second description hidden.
 */
package com.welvozo.squishedpea.customviews

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentSwitchToMethodDialogBinding
import kotlinx.parcelize.Parcelize

class SwitchToOtherMethodDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable between the two. The
     * non-null assertion in onViewCreated relies on this.
     */
    private var binding: FragmentSwitchToMethodDialogBinding? = null
    private lateinit var inputBundle: SwitchToOtherMethodBundle

    @Parcelize
    data class SwitchToOtherMethodBundle(
        val title: String,
        val description: String,
        val isDelivery: Boolean,
        val switchButtonText: String?
    ) : Parcelable

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_switch_to_method_dialog, container, false)
        binding = FragmentSwitchToMethodDialogBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog as BottomSheetDialog
        // Done in onStart, when the dialog exists, so the whole sheet shows at once rather than a
        // partly collapsed one.
        bottomSheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the argument key is missing or null, this falls back to empty texts, delivery mode
        // and no button text.
        inputBundle = arguments?.get("switchToPickupInput") as SwitchToOtherMethodBundle?
            ?: SwitchToOtherMethodBundle("", "", true, null)

        binding!!.let { binding ->

            binding.tvTitle.text = inputBundle.title
            binding.tvBodyDescription.text = inputBundle.description

            // A null switch text falls back to the switch_to_pickup string.
            val switchButtonText = inputBundle.switchButtonText
                ?: getString(R.string.switch_to_pickup)

            binding.btnSwitchMethod.text = switchButtonText

            val isDelivery = inputBundle.isDelivery
            // In delivery mode both the cancel and the switch buttons only dismiss the sheet; no
            // result is passed on.
            if (isDelivery) {
                binding.btnSwitchMethod.isVisible = true
                binding.btnBottomsheetContinue.isVisible = false

                binding.btnCancel.setOnClickListener {
                    dismiss()
                }

                binding.btnSwitchMethod.isVisible = true
                binding.btnSwitchMethod.setOnClickListener {
                    dismiss()
                }
            }else {
                // This branch sets no click listeners, and the switch text set above stays on a
                // hidden button.
                binding.btnSwitchMethod.isVisible = false
                binding.btnBottomsheetContinue.isVisible = true
                binding.tvBottomsheetDescriptionTwo.isVisible = false
            }
        }
    }
}
