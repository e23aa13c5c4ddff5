/*
 * Classifies the last name into a status after every edit, then refreshes the save button.
 */
package com.welvozo.squishedpea.account.view

import android.text.Editable
import android.text.TextWatcher
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.textOf

class LastNameTextWatcher(private val fragment: BrandCardMailingAddressEditFragment) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val value = s.textOf()
        fragment.viewModel.lastNameStatus.value = when {
            // True only for a one-character value: "A" gives true == true, while "" gives false ==
            // true and "AB" gives true == false, so both fall through.
            value.isNotEmpty() == value.length < 2 -> UpdateLoyaltyViewModel.LastNameStatus.TooShort
            // An empty value fails this check and lands in Invalid, as does any text the
            // validation service rejects.
            value.isNotEmpty() && TextFieldValidationService.validate(value) -> UpdateLoyaltyViewModel.LastNameStatus.Valid
            else -> UpdateLoyaltyViewModel.LastNameStatus.Invalid
        }
        fragment.updateSaveButton()
    }
}
