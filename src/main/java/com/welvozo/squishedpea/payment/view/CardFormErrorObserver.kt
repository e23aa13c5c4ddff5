/*
 * Turns validation results for the add-card form into error messages on the matching
 * TextInputLayout. The class implements (Any?) -> Unit, so one type can be handed out as the
 * callback for any field's value. The caseIndex fixed at construction picks the field and the type
 * the value is cast to. Boolean fields clear or set a required-field message. The card number,
 * expiry, CVV and last-name fields map each error value to its own message and leave the layout
 * alone for any other value.
 */
package com.welvozo.squishedpea.payment.view

import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentPaymentAddNewCardBinding
import com.welvozo.squishedpea.payment.data.dataclass.CardCvvError
import com.welvozo.squishedpea.payment.data.dataclass.CardExpDateError
import com.welvozo.squishedpea.payment.data.dataclass.CardNumberError
import com.welvozo.squishedpea.payment.data.dataclass.LastNameStatus

/**
 * Applies validation results to the [TextInputLayout] error messages of the
 * add-card form fields.
 *
 * [caseIndex] identifies the field:
 * | index | field / value type                  |
 * |-------|-------------------------------------|
 * |  0    | Phone number (Boolean)              |
 * |  1    | Card number (CardNumberError)       |
 * |  2    | Zip code (Boolean)                  |
 * |  3    | Street address (Boolean)            |
 * |  4    | City (Boolean)                      |
 * |  5    | Name on card (Boolean)              |
 * |  6    | Apartment or suite (Boolean)        |
 * |  7    | Expiry month and year (CardExpDateError) |
 * |  8    | Cvv (CardCvvError)                  |
 * |  9    | First name (Boolean)                |
 * |  else | Last name (LastNameStatus)          |
 */
class CardFormErrorObserver(
    private val fragment: PaymentAddNewCardFragment,
    private val binding: FragmentPaymentAddNewCardBinding,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    /**
     * Each branch casts the value to the type its field sends. In a Boolean branch, a null or
     * mismatched value throws rather than being skipped. In the nullable branches, null falls
     * through to the else case.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val isValidPhone = value as Boolean
                val tilPhone = binding.layoutPhoneNumber
                if (isValidPhone) {
                    PaymentAddNewCardFragment.clearError(tilPhone)
                } else {
                    tilPhone.error = fragment.getString(R.string.error_phone_required_new_card)
                }
                // Only the phone branch calls refreshFormState, and it does so after both the
                // valid and the invalid result, so a phone result also makes the fragment recheck
                // its form state.
                fragment.refreshFormState()
            }
            1 -> {
                // A null or unlisted result reaches the else branch and leaves any message already
                // shown. Here the error goes away only when CardFormFocusListener clears it on
                // focus.
                val error = value as CardNumberError?
                val tilLayout = binding.layoutCardNumber
                when (error) {
                    CardNumberError.EmptyCardNumber ->
                        tilLayout.error = fragment.getString(R.string.txt_check_your_card_number)
                    CardNumberError.MinCardNumberLengthRequired ->
                        tilLayout.error = fragment.getString(R.string.txt_short_card_number)
                    CardNumberError.CardNumberInvalid ->
                        tilLayout.error = fragment.getString(R.string.error_invalid_card_number)
                    else -> Unit
                }
            }
            2 -> {
                // Same true/false pattern as the phone branch but without the form-state refresh.
                // The city, name-on-card, apartment and first-name branches below follow it too.
                val isValidZip = value as Boolean
                val tilLayout = binding.layoutZipCode
                if (isValidZip) {
                    PaymentAddNewCardFragment.clearError(tilLayout)
                } else {
                    tilLayout.error = fragment.getString(R.string.error_zip_required_new_card)
                }
            }
            3 -> {
                val isValidAddress = value as Boolean
                val tilAddress = binding.layoutStreetAddress
                if (isValidAddress) {
                    PaymentAddNewCardFragment.clearError(tilAddress)
                } else {
                    tilAddress.error = fragment.getString(R.string.error_address_required_new_card)
                }
            }
            4 -> {
                val isValidCity = value as Boolean
                val tilCity = binding.layoutCity
                if (isValidCity) PaymentAddNewCardFragment.clearError(tilCity) else tilCity.error =
                    fragment.getString(R.string.error_city_required_new_card)
            }
            5 -> {
                val isValidNameOnCard = value as Boolean
                val tilNameOnCard = binding.layoutNameOnCard
                if (isValidNameOnCard) PaymentAddNewCardFragment.clearError(tilNameOnCard) else tilNameOnCard.error =
                    fragment.getString(R.string.error_name_on_card_new_card)
            }
            6 -> {
                val isValidAppOrSuite = value as Boolean
                val tilAppOrSuite = binding.layoutAppOrSuite
                if (isValidAppOrSuite) PaymentAddNewCardFragment.clearError(tilAppOrSuite) else tilAppOrSuite.error =
                    fragment.getString(R.string.error_address_required_new_card)
            }
            7 -> {
                // Month and year share one message, so Expired, for example, puts the expired-card
                // text under both dropdowns.
                val dateError = value as CardExpDateError?
                val tilLayoutYy = binding.layoutExpYy
                val tilLayoutMm = binding.layoutExpMm
                // Any other value, including null, returns from invoke before the two assignments,
                // so both existing errors stay as they are.
                val errorMessage = when (dateError) {
                    CardExpDateError.Expired ->
                        fragment.getString(R.string.txt_expired_card)
                    CardExpDateError.DateInvalid ->
                        fragment.getString(R.string.error_invalid_expiration_date)
                    CardExpDateError.DetailsRequired ->
                        fragment.getString(R.string.error_expiration_date_required)
                    else -> return
                }
                tilLayoutMm.error = errorMessage
                tilLayoutYy.error = errorMessage
            }
            8 -> {
                val cvvError = value as CardCvvError?
                val tilLayout = binding.layoutCvv
                // Only CvvInvalid and DetailsRequired set a message. A null or other value leaves
                // the CVV layout as it is.
                when (cvvError) {
                    CardCvvError.CvvInvalid ->
                        tilLayout.error = fragment.getString(R.string.wrong_cvv)
                    CardCvvError.DetailsRequired ->
                        tilLayout.error = fragment.getString(R.string.please_enter_card_details)
                    else -> Unit
                }
            }
            9 -> {
                val isValid = value as Boolean
                val tilLayout = binding.layoutFirstName
                if (isValid) PaymentAddNewCardFragment.clearError(tilLayout) else tilLayout.error =
                    fragment.getString(R.string.error_name_first_new_card)
            }
            else -> {
                // Any caseIndex outside 0 to 9, negative ones included, lands in this last-name
                // branch.
                val lastNameStatus = value as LastNameStatus?
                val tilLayout = binding.layoutLastName
                // Unlike the Boolean fields, the last name has three states. Valid clears the
                // error, TooShort and Invalid each show their own message, and null changes
                // nothing.
                when (lastNameStatus) {
                    LastNameStatus.Valid -> PaymentAddNewCardFragment.clearError(tilLayout)
                    LastNameStatus.TooShort ->
                        tilLayout.error = fragment.getString(R.string.last_name_small_length_error)
                    LastNameStatus.Invalid ->
                        tilLayout.error = fragment.getString(R.string.last_name_length_error)
                    else -> Unit
                }
            }
        }
    }
}
