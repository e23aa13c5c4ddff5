/*
 * Builds a basic alert dialog from an inflated layout. The title is always set, and the message
 * view is shown only when a message is given. Its one button hands control to the optional
 * listener and then closes the dialog.
 */
package com.welvozo.squishedpea.listing.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.welvozo.squishedpea.databinding.DialogBarcodeProductConfirmationBinding

/**
 * Shows a title, an optional message and a single button that runs [dismissListener] and dismisses
 * the dialog.
 */
class BarcodeScanInvalidDialog(private val title: String = "", private val message: String = "") :
    DialogFragment() {

    private companion object {
        private const val UNSET = 0
    }

    /**
     * Set by the caller before the button is tapped. If it is left null, a tap only dismisses the
     * dialog.
     */
    var dismissListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val binding = DialogBarcodeProductConfirmationBinding.inflate(inflater)

        val btnAction = binding.btnAction
        val messageTextView = binding.message
        val titleTextView = binding.title
        val rootView = binding.root
        titleTextView.text = title
        // An empty message hides the text view entirely instead of leaving a blank gap in the
        // layout.
        if (message.isNotEmpty()) {
            messageTextView.text = message
        } else {
            messageTextView.visibility = View.GONE
        }

        btnAction.setOnClickListener {
            dismissListener?.invoke()
            dismiss()
        }

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(rootView)
        return builder.create()
    }
}
