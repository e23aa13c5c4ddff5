/*
 * After every edit, classifies the last-name text as TooShort, Valid or Invalid, stores the result
 * in the view model's lastNameStatus, and then refreshes the fragment's save button.
 */
package com.welvozo.squishedpea.methodselector.view

import android.text.Editable
import android.text.TextWatcher

import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.textOf

class LastNameWatcher(private val fragment: DeliveryAddressFragment) : TextWatcher {
    override fun afterTextChanged(value: Editable?) {
        val text = value.textOf()
        val isNotEmpty = text.isNotEmpty()

        // each condition is compared against isNotEmpty
        val status = when {
            // For non-empty text, one character gives TooShort, and two or more give Valid or
            // Invalid according to isValid (for example, "a" gives TooShort). For empty text the
            // first branch never matches, and the second branch gives Valid exactly when isValid
            // returns false for it.
            isNotEmpty == (text.length < 2) -> DeliveryAddressViewModel.LastNameStatus.TooShort

            isNotEmpty == TextFieldValidationService.isValid(text) -> DeliveryAddressViewModel.LastNameStatus.Valid

            else -> DeliveryAddressViewModel.LastNameStatus.Invalid
        }

        fragment.deliveryAddressViewModel.lastNameStatus.value = status

        // The status is written before the refresh, so the button sees the new classification.
        fragment.updateSaveButtonState()
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
