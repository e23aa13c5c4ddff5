/*
 * Checks the whole zip text against a shared pattern after every edit, stores the boolean in
 * zipCodeFormatValid, and refreshes the save button.
 */
package com.welvozo.squishedpea.account.view

import android.text.Editable
import android.text.TextWatcher
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.textOf

class ZipCodeFormatTextWatcher(private val fragment: BrandCardMailingAddressEditFragment) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // matches() needs the entire text to fit the pattern; a match on part of the text is not
        // enough.
        fragment.viewModel.zipCodeFormatValid.value =
            TextFieldValidationService.zipStatePattern.matcher(s.textOf()).matches()
        fragment.updateSaveButton()
    }
}
