/*
 * Shows or clears validation errors on three input layouts of the add-card form, driven by values
 * passed to invoke. The caseId fixed at construction picks both the layout and the type the value
 * must have: 0 is the card number and 1 the first name, each a Boolean where false means invalid,
 * and any other id is the last name with a LastNameStatus that may be null. A value of another
 * type makes the cast throw.
 */
package com.welvozo.squishedpea.payment.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentAddSnapEbtCardBinding
import com.welvozo.squishedpea.payment.data.dataclass.LastNameStatus

class PaymentAddSnapEbtCardErrorObserver(
    private val fragment: PaymentAddSnapEbtCard,
    private val binding: FragmentAddSnapEbtCardBinding,
    private val caseId: Int
) :
    Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                (value as Boolean).let { cardNumberStatus ->
                    binding.layoutCardNumber.run {
                        // takeIf maps true to null, so a valid value falls through the elvis to
                        // the clearing block while false sets the error. The assignment yields
                        // Unit, never null, so the elvis does not also run. Inside that run the
                        // receiver is the Boolean, and error still resolves to the layout.
                        cardNumberStatus
                            .takeIf { !it }
                            ?.run {
                            error = fragment.getString(R.string.error_invalid_card_number)
                        } ?: run {
                            if (error != null) error = null
                        }
                    }
                }
            }
            1 -> {
                (value as Boolean).let { firstNameStatus ->
                    binding.layoutFirstName.run {
                        firstNameStatus
                            .takeIf { !it }
                            ?.run {
                            error = fragment.getString(R.string.error_invalid_first_name)
                        } ?: run {
                            if (error != null) error = null
                        }
                    }
                }
            }
            else -> {
                (value as LastNameStatus?)
                    .let { lastNameStatus ->
                        binding.layoutLastName.run {
                            // A null status matches no branch and leaves the current error in
                            // place.
                            when {
                                lastNameStatus == LastNameStatus.Valid -> {
                                    if (error != null) error = null
                                }
                                lastNameStatus == LastNameStatus.TooShort -> {
                                    error = fragment.getString(R.string.error_invalid_last_name_short)
                                }
                                lastNameStatus == LastNameStatus.Invalid -> {
                                    error = fragment.getString(R.string.error_invalid_last_name)
                                }
                            }
                        }
                    }
            }
        }
    }
}
