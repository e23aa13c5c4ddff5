/*
 * Handles zip edits in two ways. Clearing the field removes the zip error, along with the city and
 * state errors when those fields hold text. Any other text records whether it is exactly five
 * characters long. The save button is refreshed either way.
 */
package com.welvozo.squishedpea.account.view

import android.text.Editable
import android.text.TextWatcher
import com.welvozo.squishedpea.databinding.FragmentMailingAddressEditBinding
import com.welvozo.squishedpea.utils.textOf

class ZipCodeTextWatcher(
    private val fragment: BrandCardMailingAddressEditFragment,
    private val binding: FragmentMailingAddressEditBinding
) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Parsed as (s?.length ?: 0) == 0, so a null or empty field takes the first branch.
        when (s?.length ?: 0 == 0) {
            true -> {
                binding.layoutZipCode.error = null
                fragment._binding?.apply {
                    if (!etCity.text.isNullOrEmpty()) {
                        layoutCity.error = null
                    } // reset city error
                    if (!etState.text.isNullOrEmpty()) {
                        layoutState.error = null
                    } // reset state error
                }
            }
            else -> {
                // For example, "1234" stores false and "12345" stores true; an empty field leaves
                // the previous value unchanged.
                fragment.viewModel.zipCodeLengthValid.value = s.textOf().length == 5
            }
        }
        fragment.updateSaveButton()
    }
}
