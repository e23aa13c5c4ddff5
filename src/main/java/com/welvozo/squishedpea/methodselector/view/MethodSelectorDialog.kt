/*
 * Builds an AlertDialog around an inflated card layout. It sets the title, shows the message only
 * when it is non-empty, and closes on the button tap. Each required child view is looked up
 * through requireChild, which fails straight away with the view's resource name if it is missing.
 */
package com.welvozo.squishedpea.methodselector.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.welvozo.squishedpea.R

/**
 * Dialog showing a title, an optional message and a button that closes it
 */
class MethodSelectorDialog(private val title: String = "", private val message: String = "") : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Throws if the fragment is not attached to an activity when the dialog is created.
        val activity = activity ?: throw IllegalStateException("Activity null")

        val dialogView = requireActivity().layoutInflater
                .inflate(R.layout.dialog_quantity_unavailable, null, false)
        val okayButton = dialogView.requireChild<MaterialButton>(R.id.tvDQOkay)
        // The icon is only looked up, so a missing icon view fails here with its name.
        dialogView.requireChild<AppCompatImageView>(R.id.ivDQIcon)
        val messageView = dialogView.requireChild<AppCompatTextView>(R.id.tvDQMessage)
        val titleView = dialogView.requireChild<AppCompatTextView>(R.id.tvDQTitle)

        titleView.text = title
        // An empty message hides its view with GONE, so it takes up no space.
        message.takeIf { it.isNotEmpty() }?.let {
            messageView.text = it
        } ?: run {
            messageView.visibility = View.GONE
        }
        okayButton.setOnClickListener {
            dialog?.dismiss()
        }
        // The layout root must be a CardView; any other root type throws ClassCastException here.
        return AlertDialog.Builder(activity)
                .setView(dialogView as CardView)
                .create()
    }

    // Finds a required child view and fails with its resource name when it is missing
    private fun <T : View> View.requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

}
