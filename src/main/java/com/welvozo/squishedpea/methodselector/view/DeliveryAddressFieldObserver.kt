/*
 * Works as an observer callback that turns one validation result into the error state of a single
 * input layout on the delivery address form. The fieldIndex fixed at construction decides both
 * which layout is touched and how the value is read: index 1 expects a
 * DeliveryAddressViewModel.LastNameStatus, and every other index expects a Boolean. A true or
 * Valid result clears the error through the static DeliveryAddressFragment.clearFieldError. Any
 * other result calls fragment.showFieldError with a message taken from the fragment's string
 * resources.
 */
package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressBinding
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel

/**
 * Shows or clears the validation error of one delivery address field; [fieldIndex] selects the field.
 */
class DeliveryAddressFieldObserver(
    @JvmField val fragment: DeliveryAddressFragment,
    @JvmField val binding: FragmentDeliveryAddressBinding,
    @JvmField val fieldIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (fieldIndex) {
            0 -> {
                // This field and every field except index 1 expect a Boolean, so a null or
                // non-Boolean value makes this cast throw instead of falling through.
                val isValid = value as Boolean
                val layout = binding.layoutFirstName
                if (isValid) DeliveryAddressFragment.clearFieldError(layout)
                else fragment.showFieldError(layout, fragment.getString(R.string.err_first_name))
            }
            1 -> {
                val layout = binding.layoutLastName
                // The last name is the only field with three outcomes: Valid clears the error,
                // while TooShort and Invalid each show their own message.
                when (value as DeliveryAddressViewModel.LastNameStatus) {
                    DeliveryAddressViewModel.LastNameStatus.Valid ->
                        DeliveryAddressFragment.clearFieldError(layout)
                    DeliveryAddressViewModel.LastNameStatus.TooShort ->
                        fragment.showFieldError(layout, fragment.getString(R.string.lastname_minimum_characters_error_message))
                    DeliveryAddressViewModel.LastNameStatus.Invalid ->
                        fragment.showFieldError(layout, fragment.getString(R.string.lastname_incorrect_error_message))
                }
            }
            2 -> {
                val isValid = value as Boolean
                val layout = binding.layoutAddressLineOne
                if (isValid) DeliveryAddressFragment.clearFieldError(layout)
                else fragment.showFieldError(layout, fragment.getString(2132019412))
            }
            3 -> {
                val isValid = value as Boolean
                val layout = binding.layoutAddressLineTwo
                if (isValid) DeliveryAddressFragment.clearFieldError(layout)
                else fragment.showFieldError(layout, fragment.getString(2132019412))
            }
            4 -> {
                val isValid = value as Boolean
                val layout = binding.layoutCity
                if (isValid) DeliveryAddressFragment.clearFieldError(layout)
                else fragment.showFieldError(layout, fragment.getString(2132019417))
            }
            5 -> {
                val isValid = value as Boolean
                val layout = binding.layoutZipCode
                if (isValid) DeliveryAddressFragment.clearFieldError(layout)
                else fragment.showFieldError(layout, fragment.getString(2132020541))
            }
            else -> {
                val isValid = value as Boolean
                val layout = binding.layoutDeliveryInstructions
                if (isValid) DeliveryAddressFragment.clearFieldError(layout)
                else fragment.showFieldError(layout, fragment.getString(2132018229))
            }
        }
    }
}
