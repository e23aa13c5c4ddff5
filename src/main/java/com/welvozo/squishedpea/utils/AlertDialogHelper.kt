/*
 * Shows an alert dialog with the given message and a single OK button.
 */
package com.welvozo.squishedpea.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.payment.view.DialogButtonListener

object AlertDialogHelper {

    fun showAlertDialog(context: Context, message: String) {
        val builder = AlertDialog.Builder(context).apply {
            setMessage(message)
            // The click goes to a DialogButtonListener built with the argument 6, whose behaviour
            // is not defined here.
            setPositiveButton("OK", DialogButtonListener(6))
        }
        builder.show()
    }
}
