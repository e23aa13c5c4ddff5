/*
 * Shows a simple message dialog: an AlertDialog wraps an inflated layout that carries the title,
 * an optional subtitle and a single button wired to a shared click listener.
 */
package com.welvozo.squishedpea.home.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welvozo.squishedpea.databinding.HomeContentErrorDialogBinding

class ContentHomeDialog(private val title: String = "", private val subtitle: String = "", private val buttonText:String = "" ) : DialogFragment() {

    private var _binding: HomeContentErrorDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Building the dialog needs an attached activity; without one this throws
        // IllegalStateException.
        return activity?.let {
            val inflater = requireActivity().layoutInflater
            // No parent is given because the AlertDialog hosts the inflated root as its view.
            _binding = HomeContentErrorDialogBinding.inflate(inflater, null, false)

            _binding?.apply {
                messageText.text = title

                // An empty subtitle hides its view with GONE, so it takes up no space.
                if(subtitle.isNotEmpty())
                    tvDialogSubtitle.text = subtitle
                else
                    tvDialogSubtitle.visibility = View.GONE

                button.text = buttonText
                // The merged dispatcher's branch 23: cancel the dialog.
                button.setOnClickListener(app.ui.listeners2.ActionClickListener(23, this@ContentHomeDialog))
            }

            val dialogBuilder = AlertDialog.Builder(it)
                .setView(_binding?.root)

            dialogBuilder.create()

        } ?: throw IllegalStateException("Activity null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The content is built in onCreateDialog, so no separate view is supplied here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops this fragment from keeping the dialog's views alive after
        // they are destroyed.
        _binding = null
    }

    companion object {
        const val defaultValue = 0

    }
}
