/*
 * Validates add-card fields when they lose focus and clears their errors when they gain focus
 * again. caseIndex chooses the field. The card number and CVV checks post their results to the
 * view model's LiveData, using the same error types that CardFormErrorObserver turns into
 * messages. Expiry checks are handed to the fragment's validateExpiryDate along with the text of
 * both dropdowns. The name on card is checked here and its error is written straight to the
 * layout.
 */
package com.welvozo.squishedpea.payment.view

import android.view.View
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentPaymentAddNewCardBinding
import com.welvozo.squishedpea.payment.data.dataclass.CardCvvError
import com.welvozo.squishedpea.payment.data.dataclass.CardNumberError
import com.welvozo.squishedpea.payment.data.dataclass.CardType
import com.welvozo.squishedpea.payment.viewmodel.PaymentAddNewCardViewModel
import com.welvozo.squishedpea.utils.toText

/**
 * Handles focus-change validation for [PaymentAddNewCardFragment] input fields.
 *
 * [caseIndex] mapping:
 * | index | field               | behaviour |
 * |-------|---------------------|-----------|
 * |  0    | Card number         | Validate card number / Clear error on focus |
 * |  1    | Expiry month        | Validate expiry / Clear errors on focus |
 * |  2    | Expiry year         | Validate expiry / Clear errors on focus |
 * |  3    | CVV                 | Validate CVV / Clear error on focus |
 * |  else | Name on card        | Validate length / Clear error on focus |
 */
class CardFormFocusListener(
    private val fragment: PaymentAddNewCardFragment,
    private val binding: FragmentPaymentAddNewCardBinding,
    private val caseIndex: Int,
) : View.OnFocusChangeListener {

    /**
     * isFocused false means the field was just left, so its check runs. True means the user
     * returned to it, so its error is cleared.
     */
    override fun onFocusChange(view: View, isFocused: Boolean) {
        when (caseIndex) {
            0 -> {
                if (!isFocused) {
                    val cardNumber = (view as? TextInputEditText)?.text.toText()
                    // postValue hands the result to LiveData, which delivers it to observers later
                    // on the main thread rather than inside this call.
                    val vm = fragment.viewModel
                    when {
                        // Checks stop at the first match. An empty entry posts EmptyCardNumber,
                        // and a 16-character entry posts MinCardNumberLengthRequired. Only entries
                        // of 18 or more characters reach isValidCardNumber, and a passing number
                        // posts nothing.
                        cardNumber.isEmpty() ->
                            vm.cardNumberError.postValue(CardNumberError.EmptyCardNumber)
                        cardNumber.length < 18 ->
                            vm.cardNumberError.postValue(CardNumberError.MinCardNumberLengthRequired)
                        !PaymentAddNewCardViewModel.isValidCardNumber(cardNumber) ->
                            vm.cardNumberError.postValue(CardNumberError.CardNumberInvalid)
                    }
                } else {
                    PaymentAddNewCardFragment.clearError(binding.layoutCardNumber)
                }
            }
            1 -> {
                if (!isFocused) {
                    // The month comes from the view losing focus and the year from the other
                    // dropdown, so leaving either one validates the pair as entered so far.
                    fragment.validateExpiryDate(
                        month = (view as? MaterialAutoCompleteTextView)?.text.toText(),
                        year = binding.secondDropdown.text.toText(),
                    )
                } else {
                    // Both layouts are cleared because an expiry error is shown on month and year
                    // together.
                    PaymentAddNewCardFragment.clearError(binding.layoutExpMm)
                    PaymentAddNewCardFragment.clearError(binding.layoutExpYy)
                }
            }
            2 -> {
                if (!isFocused) {
                    // Mirrors the month branch with the roles swapped: the year comes from the
                    // view and the month from the first dropdown.
                    fragment.validateExpiryDate(
                        month = binding.firstDropdown.text.toText(),
                        year = (view as? MaterialAutoCompleteTextView)?.text.toText(),
                    )
                } else {
                    PaymentAddNewCardFragment.clearError(binding.layoutExpMm)
                    PaymentAddNewCardFragment.clearError(binding.layoutExpYy)
                }
            }
            3 -> {
                if (!isFocused) {
                    val cvv = (view as? TextInputEditText)?.text.toText()
                    val vm = fragment.viewModel
                    // The allowed CVV depends on the card type, which is taken from the text of
                    // the card number field.
                    val cardType: CardType = PaymentAddNewCardViewModel.cardTypeOf(
                        binding.layoutCardNumber.editText?.text.toText()
                    )
                    when {
                        // An empty CVV posts DetailsRequired without calling isValidCvv. Otherwise
                        // the check against the detected card type decides, and a valid CVV posts
                        // nothing.
                        cvv.isEmpty() ->
                            vm.cvvError.postValue(CardCvvError.DetailsRequired)
                        !PaymentAddNewCardViewModel.isValidCvv(cvv, cardType) ->
                            vm.cvvError.postValue(CardCvvError.CvvInvalid)
                    }
                } else {
                    PaymentAddNewCardFragment.clearError(binding.layoutCvv)
                }
            }
            else -> {
                if (!isFocused) {
                    // The view model is only accessed here, its value is not needed.
                    fragment.viewModel
                    val nameOnCard = (view as? TextInputEditText)?.text.toText()
                    // Accepts 1 to 26 characters. Exactly 26 passes, while 27 or an empty field
                    // shows the length error. A valid name sets nothing, since the error was
                    // already cleared when the field gained focus.
                    if (nameOnCard.isEmpty() || nameOnCard.length > 26) {
                        binding.layoutNameOnCard.error =
                            fragment.getString(R.string.error_cardholder_name_length)
                    }
                } else {
                    PaymentAddNewCardFragment.clearError(binding.layoutNameOnCard)
                }
            }
        }
    }
}
