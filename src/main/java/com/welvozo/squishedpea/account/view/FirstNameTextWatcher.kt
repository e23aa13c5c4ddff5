/*
 * Re-validates the first name after every edit, stores the result in the fragment's view model as
 * firstNameStatus, and then re-evaluates whether the save button should be enabled.
 */
package com.welvozo.squishedpea.account.view

import android.text.Editable
import android.text.TextWatcher
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.textOf

class FirstNameTextWatcher(private val fragment: BrandCardMailingAddressEditFragment) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.firstNameStatus.value = TextFieldValidationService.validate(s.textOf())
        fragment.updateSaveButton()
    }
}
