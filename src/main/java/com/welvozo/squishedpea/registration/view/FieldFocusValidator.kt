/*
 * Marks one required address-form field with an error when that field loses focus while empty. The
 * caseIndex picks the field: 0 first name, 1 last name, 2 address line one, 3 city, and any other
 * value zip code.
 */
package com.welvozo.squishedpea.registration.view

import android.view.View
import com.welvozo.squishedpea.R

class FieldFocusValidator(
    private val fragment: CreateLoyaltyCardFragment,
    private val caseIndex: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (caseIndex) {
            // Only loss of focus is checked, and this listener never clears an error once it has
            // set one.
            0 -> if (!hasFocus) {
                if (fragment.binding.edtFirstName.editableText.isNullOrEmpty()) {
                    fragment.binding.layoutFirstName.error = fragment.getString(R.string.error_first_name)
                }
            }
            1 -> if (!hasFocus) {
                if (fragment.binding.edtLastName.editableText.isNullOrEmpty()) {
                    fragment.binding.layoutLastName.error = fragment.getString(R.string.error_last_name)
                }
            }
            2 -> if (!hasFocus) {
                if (fragment.binding.edtAddressLineOne.editableText.isNullOrEmpty()) {
                    // The address, city and zip errors reuse those fields' hint strings as the
                    // error text, while the name fields use dedicated error strings.
                    fragment.binding.layoutAddressLineOne.error = fragment.getString(R.string.hint_address_line_1)
                }
            }
            3 -> if (!hasFocus) {
                if (fragment.binding.edtCity.editableText.isNullOrEmpty()) {
                    fragment.binding.layoutCity.error = fragment.getString(R.string.hint_city)
                }
            }
            else -> if (!hasFocus) {
                if (fragment.binding.edtZipCode.editableText.isNullOrEmpty()) {
                    fragment.binding.layoutZipCode.error = fragment.getString(R.string.hint_zip_code)
                }
            }
        }
    }
}
