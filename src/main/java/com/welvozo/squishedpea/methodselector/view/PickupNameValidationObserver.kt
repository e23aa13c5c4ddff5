/*
 * Applies name validation results to the error text of the binding's input layouts. Variant 0
 * expects a Boolean for the first name, and any other variant expects a LastNameStatus for the
 * last name. A valid result clears an existing error. A failing result hides the fragment's
 * progress indicator and sets a message taken from string resources. A value of the wrong type, or
 * null, makes the cast throw.
 */
package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentPickupContactInfoBinding
import com.welvozo.squishedpea.methodselector.viewmodel.PickupAddContactInfoViewModel

/**
 * Observer for First & last Name Validation check
 */
class PickupNameValidationObserver(val fragment: PickupAddContactFragment,
                                   val binding: FragmentPickupContactInfoBinding,
                                   val variant: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val status = value as Boolean
                val layoutFN = binding.layoutFirstName

                if (status) {
                    // The error is cleared only when one is set, so a valid result on an
                    // error-free field writes nothing.
                    if (layoutFN.error != null) {
                        layoutFN.error = null
                    }
                } else {
                    val errorMessage = fragment.getString(R.string.firstname_error)
                    // Progress is hidden before the error is shown, so a failed check also ends
                    // any visible loading state.
                    fragment.setProgressVisible(false)
                    layoutFN.error = errorMessage
                }
            }
            else -> {
                val status = value as PickupAddContactInfoViewModel.LastNameStatus
                val layoutLN = binding.layoutLastName

                // The when handles the three last name statuses; TooShort and Invalid take the
                // same steps and differ only in the message resource.
                when (status) {
                    PickupAddContactInfoViewModel.LastNameStatus.Valid -> {
                        if (layoutLN.error != null) {
                            layoutLN.error = null
                        }
                    }
                    PickupAddContactInfoViewModel.LastNameStatus.TooShort -> {
                        val errorMessage = fragment.getString(R.string.lastname_minimum_characters_error_message)
                        fragment.setProgressVisible(false)
                        layoutLN.error = errorMessage
                    }
                    PickupAddContactInfoViewModel.LastNameStatus.Invalid -> {
                        val errorMessage = fragment.getString(R.string.lastname_incorrect_error_message)
                        fragment.setProgressVisible(false)
                        layoutLN.error = errorMessage
                    }
                }
            }
        }
    }
}
