package com.welvozo.squishedpea.customviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.SnapEbtBottomSheetBinding

/**
 * Explains paying with a SNAP EBT card: [sheetText] when the caller has one (the remotely
 * configured text of the add-card screen), else the app's own text.
 */
class SnapEbtBottomSheetFragment(
    private val sheetText: String
) : BottomSheetDialogFragment() {

    /** The sheet with the app's own text; [mode] 0 is the only one shown. */
    constructor(mode: Int) : this("")

    private var binding: SnapEbtBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sheetBinding = SnapEbtBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.tvMessage.text = sheetText.ifEmpty { getString(R.string.snap_ebt_sheet_message) }
            it.ivClose.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
