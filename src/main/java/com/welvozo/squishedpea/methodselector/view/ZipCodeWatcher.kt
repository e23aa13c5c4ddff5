/*
 * Tracks the zip code after every edit. Non-empty text sets the view model's isZipCodeValid, while
 * empty text clears the errors on the zip code field and on any filled city or state field. The
 * save button is refreshed in both cases.
 */
package com.welvozo.squishedpea.methodselector.view

import android.text.Editable
import android.text.TextWatcher

import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressBinding
import com.welvozo.squishedpea.utils.textOf

class ZipCodeWatcher(
    private val fragment: DeliveryAddressFragment,
    private val binding: FragmentDeliveryAddressBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) {
            val text = s.textOf()
            // Only length is checked. For example, "12345" gives true, while "1234" or "123456"
            // gives false. No field error is shown or cleared on this path.
            fragment.deliveryAddressViewModel.isZipCodeValid.value = text.length == 5
        } else {
            // On empty input, isZipCodeValid keeps whatever value it had before. The city and
            // state errors are cleared only for fields that hold text, and only while the
            // fragment's _binding is non-null.
            fragment.clearFieldError(binding.layoutZipCode)
            fragment._binding?.let { fragmentBinding ->
                fragmentBinding.etCity.text?.let{ if (it.isNotEmpty()) fragment.clearFieldError(fragmentBinding.layoutCity) }
                fragmentBinding.etState.text?.let{ if (it.isNotEmpty()) fragment.clearFieldError(fragmentBinding.layoutState) }
            }
        }

        fragment.updateSaveButtonState()
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
