package com.welvozo.squishedpea.customviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.databinding.FragmentCancelOrderBottomSheetBinding

/**
 * Asks whether to cancel the submitted order: text is the question shown; the primary button,
 * the secondary button and the close button each report to listeners, then dismiss the sheet.
 */
class CancelOrderBottomSheetFragment(private val text: String = "") : BottomSheetDialogFragment() {

    /**
     * What the sheet reports. Its users implement the calls they need; each defaults to nothing,
     * save the three taps: the primary button (cancel the order) goes on to onCancelOrder and
     * showCancelConfirmationDialog, the secondary (keep it) to onDoNotCancel and
     * showCancelOrderError, the close button to onTrackCancelSheet, trackCancelOrderAnalytics and
     * onCancelClosed, the names its users answer to.
     */
    interface CancelOrderListeners {
        fun onPrimaryButtonClicked() {
            onCancelOrder()
            showCancelConfirmationDialog()
        }
        fun onSecondaryButtonClicked() {
            onDoNotCancel()
            showCancelOrderError()
        }
        fun onCloseClicked() {
            onTrackCancelSheet()
            trackCancelOrderAnalytics()
            onCancelClosed()
        }
        fun onCancelOrder() {}
        fun onCancelClosed() {}
        fun onCancelDismissed() {}
        fun onTrackCancelSheet() {}
        fun onDoNotCancel() {}
        fun showCancelConfirmationDialog() {}
        fun showCancelOrderError() {}
        fun trackCancelOrderAnalytics() {}
    }

    var listeners: CancelOrderListeners? = null

    private var _binding: FragmentCancelOrderBottomSheetBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCancelOrderBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = text
        binding.primaryButton.setOnClickListener(CancelOrderClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(CancelOrderClickListener(this, 1))
        binding.closeButton.setOnClickListener(CancelOrderClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
