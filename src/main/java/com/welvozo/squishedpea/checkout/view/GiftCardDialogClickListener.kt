package com.welvozo.squishedpea.checkout.view

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.welvozo.squishedpea.databinding.FragmentGiftCardBinding

/**
 * Button handler of the gift card error dialog: [clickType] 0 closes the dialog,
 * any other value clears the card number so it can be entered again.
 */
class GiftCardDialogClickListener(
    private val binding: FragmentGiftCardBinding,
    private val dialog: AlertDialog,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // Closing re-enables Apply so the same number can be submitted again.
                binding.btnApply.isEnabled = true
                dialog.dismiss()
            }
            else -> {
                binding.etGiftCardNumber.setText("")
                binding.etGiftCardNumber.requestFocus()
                // Try again leaves Apply disabled after clearing the number; both branches dismiss
                // the dialog.
                binding.btnApply.isEnabled = false
                dialog.dismiss()
            }
        }
    }
}
