/*
 * After every edit, matches the text against TextFieldValidationService.pattern, stores the result
 * in the view model's isPatternFieldValid, and then refreshes the fragment's save button.
 */
package com.welvozo.squishedpea.methodselector.view

import android.text.Editable
import android.text.TextWatcher

import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.textOf

class PatternFieldWatcher(private val fragment: DeliveryAddressFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val text = s.textOf()
        // matches() succeeds only if the entire text fits the pattern, not just part of it. This
        // watcher uses the pattern directly rather than isValid.
        fragment.deliveryAddressViewModel.isPatternFieldValid.value = TextFieldValidationService.pattern.matcher(text).matches()
        fragment.updateSaveButtonState()
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
