/*
 * Builds error dialogs from a custom popup layout, plus a plain one-button alert. Three overloads
 * of createErrorDialog exist. The first and third fill in the cancel flag or the negative-button
 * settings and then call the full overload, which does all the work.
 */
package com.welvozo.squishedpea.capabilities

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.CustomErrorPopupBinding

class AlertServices(private val activity: FragmentActivity) {
    /** The error dialog in the form that names its texts and buttons as ok/cancel. */
    fun createErrorDialog(
            title: String?,
            desc: String?,
            ok: String? = activity.resources.getString(R.string.ok),
            onOKClicked: (() -> Unit)? = null,
            cancel: String? = activity.resources.getString(R.string.cancel),
            onCancelClicked: (() -> Unit)? = null,
            isCancelVisible: Boolean = false,
    ): AlertDialog = createErrorDialog(title, desc, ok, onOKClicked, cancel, onCancelClicked, isCancelVisible, true)

    /**
     * Null texts become empty strings. Each button runs its callback, if any, and then dismisses
     * the dialog. The negative button is hidden unless isShowNegative is true.
     */
    fun createErrorDialog(
            title: String?,
            message: String?,
            positiveText: String? = activity.resources.getString(R.string.ok),
            positive: (() -> Unit)? = null,
            negativeText: String? = activity.resources.getString(R.string.cancel),
            negative: (() -> Unit)? = null,
            isShowNegative : Boolean = false,
            isCancelable: Boolean = true,
    ): AlertDialog {

        val view = activity.layoutInflater.inflate(R.layout.custom_error_popup, null)
        val binding = CustomErrorPopupBinding.bind(view)

        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        // show() runs before the texts and listeners are set, so the returned dialog is already on
        // screen and its views are filled in afterwards.
        val dialog = builder.show()
        dialog.setCancelable(isCancelable)
        binding.titleText.text = title ?: ""
        binding.messageText.text = message ?: ""
        binding.positiveButton.text = positiveText ?: ""
        binding.positiveButton.setOnClickListener {
            positive?.invoke()
            dialog.dismiss()
        }
        binding.btnNegative.text = negativeText ?: ""
        binding.btnNegative.setOnClickListener {
            negative?.invoke()
            dialog.dismiss()
        }
        binding.btnNegative.visibility = if(isShowNegative) View.VISIBLE else View.GONE

        return dialog
    }

    /** The error dialog in the form that names its buttons' texts and the negative button's action. */
    fun createErrorDialog(
            title: String?,
            message: String?,
            positiveButtonClickText: String?,
            negativeButtonText: String?,
            negativeButtonClickListener: (() -> Unit)?,
            isCancelable: Boolean,
    ): AlertDialog = createErrorDialog(
            title, message, positiveButtonClickText, null, negativeButtonText, negativeButtonClickListener, true, isCancelable
    )

    /**
     * Uses the standard AlertDialog title, message and positive button. The positive button
     * dismisses the dialog after running action.
     */
    fun showAlert(title: String, body: String?, buttonText: String?, action: (() -> Unit)? = null) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(body)
                .setTitle(title)
                .setPositiveButton(buttonText) { _, _ -> action?.invoke() }

        val dialog = builder.create()
        dialog.show()
    }
}
