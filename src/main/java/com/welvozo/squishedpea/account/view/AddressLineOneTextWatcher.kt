/*
 * Re-validates the first address line after every edit and stores the result in the fragment's
 * view model. It then re-evaluates the save button, which also checks whether the form differs
 * from the loaded profile.
 */
package com.welvozo.squishedpea.account.view

import android.text.Editable
import android.text.TextWatcher
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.textOf

class AddressLineOneTextWatcher(private val fragment: BrandCardMailingAddressEditFragment) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.addressLineOneStatus.value =
            TextFieldValidationService.validate(s.textOf())
        fragment.updateSaveButton()
    }
}
