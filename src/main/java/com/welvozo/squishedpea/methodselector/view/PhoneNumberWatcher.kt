/*
 * Shows or clears the error on the phone number field after every edit, then refreshes the
 * fragment's save button.
 */
package com.welvozo.squishedpea.methodselector.view

import android.text.Editable
import android.text.TextWatcher

import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressBinding

class PhoneNumberWatcher(
    private val fragment: DeliveryAddressFragment,
    private val binding: FragmentDeliveryAddressBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

        // Only emptiness is checked here. Any non-empty text clears the error, while null or empty
        // text shows the string resource with the literal id on layoutPhoneNumber. No flag in the
        // view model is written.
        if (!s.isNullOrEmpty()) {
            fragment.clearFieldError(binding.layoutPhoneNumber)
        } else {
            fragment.showFieldError(
                binding.layoutPhoneNumber,
                fragment.getString(2132019142)
            )
        }
        fragment.updateSaveButtonState()
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
