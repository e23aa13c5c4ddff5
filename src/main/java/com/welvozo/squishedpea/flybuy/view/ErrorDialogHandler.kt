/*
 * Builds the alert from the fragment's context, which requireContext throws without, so messages
 * must arrive while the fragment is attached.
 */
package com.welvozo.squishedpea.flybuy.view

import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R

/**
 * Observer for error messages.
 * Shows each non-null message in an error dialog.
 */
internal class ErrorDialogHandler(
    private val fragment: FlyBuyDialogFragment
) : (String?) -> Unit {

    override fun invoke(errorMessage: String?) {
        errorMessage?.let{
            val alertDialog = AlertDialog.Builder(fragment.requireContext())
            alertDialog.setTitle(R.string.error)
            alertDialog.setMessage(errorMessage)
            // The empty listener still adds an OK button, and pressing it closes the dialog.
            alertDialog.setPositiveButton(R.string.ok) { _, _ -> }
            alertDialog.show()
        }
    }
}
