/*
 * After every edit, checks the text with TextFieldValidationService.isValid, stores the result in
 * the view model's isSecondFieldValid, and then asks the fragment to refresh its save button.
 */
package com.welvozo.squishedpea.methodselector.view

import android.text.Editable
import android.text.TextWatcher

import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.textOf

class SecondFieldWatcher(private val fragment: DeliveryAddressFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val text = s.textOf()
        fragment.deliveryAddressViewModel.isSecondFieldValid.value = TextFieldValidationService.isValid(text)
        // This runs after the flag is written, so the button state already reflects the edit just
        // made.
        fragment.updateSaveButtonState()
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
