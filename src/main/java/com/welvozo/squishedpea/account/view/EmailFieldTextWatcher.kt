/*
 * Validates the email field after every edit and writes the result into the fragment's
 * viewModel.validatedEmail, which the submit button reads later; the before-change and on-change
 * callbacks do nothing.
 */
package com.welvozo.squishedpea.account.view

import android.text.Editable
import android.text.TextWatcher
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.textOf

class EmailFieldTextWatcher(private val fragment: BrandCardEmailAddressEditFragment): TextWatcher  {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.validatedEmail.value = TextFieldValidationService.validateEmail(s.textOf())
    }
}
