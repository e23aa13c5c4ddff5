/*
 * Collects a new payment card and an optional billing address, checks the fields as the user types
 * or leaves them, and sends the card on once it has been protected. Text watchers, dropdown clicks
 * and focus listeners write validity flags into PaymentAddNewCardViewModel and call
 * refreshFormState, which works out from the fields' current text whether the submit button is
 * enabled. Submitting passes the raw number and CVV to viewModel.protectCard with the VPCallBack
 * instance. On success that callback builds a JSON object with only the protected card values plus
 * the form fields and passes it to viewModel.submitCard; on failure it shows a message and hides
 * the progress bar. Injection in onAttach must finish before viewModel is first read, because its
 * factory is a lateinit field.
 */
package com.welvozo.squishedpea.payment.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentPaymentAddNewCardBinding
import com.welvozo.squishedpea.payment.data.dataclass.CardExpDateError
import com.welvozo.squishedpea.payment.data.model.CardNumberTextWatcher
import com.welvozo.squishedpea.payment.viewmodel.PaymentAddNewCardViewModel
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.voltage.securedatamobile.sdw.IVPCallback
import com.voltage.securedatamobile.sdw.VPException
import com.voltage.securedatamobile.sdw.VPProtectedCardEmbeddedResult
import com.voltage.securedatamobile.sdw.VPProtectedCardExternalResult
import com.voltage.securedatamobile.sdw.VPProtectedStringResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PaymentAddNewCardFragment :
    BaseFragment<FragmentPaymentAddNewCardBinding>(FragmentPaymentAddNewCardBinding::inflate) {
    @Inject
    lateinit var remoteConfig: RemoteConfig
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Lazy and scoped to this fragment, so the factoryProducer lambda runs only on first access,
     * after onAttach has injected viewModelFactory; reading viewModel before onAttach would throw
     * an uninitialized lateinit error.
     */
    internal val viewModel by viewModels<PaymentAddNewCardViewModel>(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Read through navArgs: fromCheckout picks the address source and the button label, and count
     * decides whether the primary-payment switch is locked on.
     */
    private val safeArgs: PaymentAddNewCardFragmentArgs by navArgs()

    /**
     * One callback instance, passed on every submit; it is an inner class, so its methods read
     * this fragment's binding and view model when the protection result arrives.
     */
    internal val vpCallBack = VPCallBack()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.paymentMethodsComponent().create()
            .inject(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the host is MainActivity; any other host makes this cast throw a
        // ClassCastException.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration

        _binding?.toolbarBinding?.toolbar?.let {
            it.setupWithNavController(findNavController(), appBarConfiguration)
            it.title = getString(R.string.payment_add_credit_card)
            it.setNavigationIcon(R.drawable.ic_back)
        }

        _binding?.apply {
            etCardNumber.addTextChangedListener(CardNumberTextWatcher { CardStateObserver(this@PaymentAddNewCardFragment, 1)(etCardNumber.text.toStringOrEmpty()) })

            layoutExpMonth.isEndIconVisible = false
            // Picking a month only asks the view model to validate once a year is also chosen,
            // because validateExpiryDate returns early while either part is empty; the form is
            // re-checked either way.
            actvExpMonth.setOnItemClickListener { _, _, _, _ ->
                validateExpiryDate(actvExpMonth.text.toStringOrEmpty(), actvExpYear.text.toStringOrEmpty())
                refreshFormState()
            }
            layoutExpYear.isEndIconVisible = false
            actvExpYear.setOnItemClickListener { _, _, _, _ ->
                validateExpiryDate(actvExpMonth.text.toStringOrEmpty(), actvExpYear.text.toStringOrEmpty())
                refreshFormState()
            }

            etCvv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Typing in the CVV only re-checks the form; viewModel.cvvValid is updated when
                // the field loses focus.
                override fun afterTextChanged(s: Editable?) {
                    refreshFormState()
                }
            })

            cbBillingAddress.setOnCheckedChangeListener { _, isChecked ->
                updateAddressVisibility(isChecked)
            }

            cbBillingAddress.setOnClickListener(CardClickListener(this@PaymentAddNewCardFragment, 1))

            etFirstName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val userInput = s.toStringOrEmpty()
                    // Stores the validity flag from TextFieldValidationService, not the text
                    // itself, then re-checks the submit button.
                    viewModel.firstNameValue.value = TextFieldValidationService.isValid(userInput)
                    refreshFormState()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            etLastName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val userInput = s.toStringOrEmpty()
                    // Unlike the other name fields, the last name passes the raw text to a
                    // view-model method, which decides what to store.
                    viewModel.lastNameValue(userInput)
                    refreshFormState()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            etZipCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // An emptied field clears any error shown and leaves zipValid at its last
                    // value, so a blank zip shows no error while typing.
                    if (s.isNullOrEmpty()) {
                        layoutZipCode.clearError()
                    } else {
                        val userInput = s.toStringOrEmpty()
                        // Only the length counts here: "12345" gives true, while "1234" and
                        // "123456" give false.
                        viewModel.zipValid.value = userInput.length == 5
                    }
                    refreshFormState()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // A valid number clears the error; a false or null result sets no error here, but the
            // form is still re-checked, and refreshFormState reads etPhoneNumber.isValidNumber
            // directly.
            etPhoneNumber.setValidNumberListener { isValid ->
                if (isValid == true) {
                    layoutPhoneNumber.clearError()
                }
                refreshFormState()
            }

            etStreetAddress.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val userInput = s.toStringOrEmpty()
                    viewModel.addressValue.value = TextFieldValidationService.isValid(userInput)
                    refreshFormState()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            etAppOrSuite.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val userInput = s.toStringOrEmpty()
                    // matches() must cover the whole input, not just part of it, for the flag to
                    // be true.
                    viewModel.appOrSuiteValue.value =
                        TextFieldValidationService.appOrSuitePattern.matcher(userInput).matches()
                    refreshFormState()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            etNameOnCard.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val userInput = s.toStringOrEmpty()
                    viewModel.nameOnCardValue.value = TextFieldValidationService.isValid(userInput)
                    refreshFormState()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            etCity.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val userInput = s.toStringOrEmpty()
                    viewModel.cityValue.value = TextFieldValidationService.isValid(userInput)
                    refreshFormState()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Choosing a state from the list counts as a correction, so any error on it is
            // cleared.
            etState.setOnItemClickListener { _, _, _, _ ->
                layoutState.clearError()
                refreshFormState()
            }

            etAppOrSuite.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    refreshFormState()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }


        _binding?.apply {
            // Each LiveData gets its own observer instance bound to this binding, and all are tied
            // to viewLifecycleOwner, so they stop when the view is destroyed and are added again
            // if it is recreated.
            viewModel.cardNumberError.observe(viewLifecycleOwner, CardFormErrorObserver(this@PaymentAddNewCardFragment, this, 1)::invoke)
            etCardNumber.onFocusChangeListener = CardFormFocusListener(this@PaymentAddNewCardFragment, this, 0)

            viewModel.expiryErrors.observe(viewLifecycleOwner, CardFormErrorObserver(this@PaymentAddNewCardFragment, this, 7)::invoke)
            actvExpMonth.onFocusChangeListener = CardFormFocusListener(this@PaymentAddNewCardFragment, this, 1)
            actvExpYear.onFocusChangeListener = CardFormFocusListener(this@PaymentAddNewCardFragment, this, 2)

            // A true value removes the message; false or null shows the invalid-CVV text.
            viewModel.cvvErrors.observe(viewLifecycleOwner) { isValid ->
                layoutCvv.error = if (isValid == true) null else getString(R.string.error_invalid_cvv)
            }
            // Validation runs only when focus leaves the field. The card type is worked out from
            // the current card number, so changing the number after the CVV is only reflected here
            // on the next focus loss.
            etCvv.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    return@setOnFocusChangeListener
                }
                val cvv = etCvv.text.toStringOrEmpty()
                val cardType = viewModel.cardType(etCardNumber.text.toStringOrEmpty())
                viewModel.cvvValid.value = viewModel.isCvvValid(cvv, cardType)
            }

            etNameOnCard.onFocusChangeListener = CardFormFocusListener(this@PaymentAddNewCardFragment, this, 4)

            viewModel.firstNameErrors.observe(viewLifecycleOwner, CardFormErrorObserver(this@PaymentAddNewCardFragment, this, 9)::invoke)
            viewModel.lastNameErrors.observe(viewLifecycleOwner, CardFormErrorObserver(this@PaymentAddNewCardFragment, this, 10)::invoke)
            viewModel.zipErrors.observe(viewLifecycleOwner, CardFormErrorObserver(this@PaymentAddNewCardFragment, this, 2)::invoke)
            viewModel.addressErrors.observe(viewLifecycleOwner, CardFormErrorObserver(this@PaymentAddNewCardFragment, this, 3)::invoke)
            viewModel.cityErrors.observe(viewLifecycleOwner, CardFormErrorObserver(this@PaymentAddNewCardFragment, this, 4)::invoke)
            viewModel.nameOnCardErrors.observe(viewLifecycleOwner, CardFormErrorObserver(this@PaymentAddNewCardFragment, this, 5)::invoke)
            viewModel.appOrSuiteErrors.observe(viewLifecycleOwner, CardFormErrorObserver(this@PaymentAddNewCardFragment, this, 6)::invoke)
        }

        _binding?.apply {
            // Expiry years: the current year and the next 14, as two digits.
            val years = ArrayList<String>()
            // The loop starts from today's year and stops before that year plus 15, so it always
            // yields 15 entries.
            val calendar = Calendar.getInstance()
            val lastYear = calendar.get(Calendar.YEAR) + 15
            while (calendar.get(Calendar.YEAR) < lastYear) {
                // The "yy" pattern keeps only the last two digits of the year, which is the form
                // joined with the month as "MM/yy" elsewhere.
                years.add(SimpleDateFormat("yy", Locale.getDefault()).format(calendar.time))
                calendar.add(Calendar.YEAR, 1)
            }
            val months = ArrayList<String>()
            for (month in 1..12) {
                // Zero-padded so every month is two digits, for example 1 becomes "01" and 12
                // stays "12".
                months.add(String.format("%02d", month))
            }

            actvExpMonth.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, months))
            actvExpYear.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, years))
        }

        _binding?.apply {
            // Checking the box fires the checked-change listener below, which expands the address
            // fields and re-checks the form.
            ivEditAddress.setOnClickListener {
                _binding?.cbBillingAddress?.isChecked = true
            }

            btnSubmit.setOnClickListener {
                // The progress bar stays visible until the callback reports back; protectFailed
                // hides it again.
                progressBar.isVisible = true
                // Only the raw number and CVV go to protection; the other fields are read later,
                // when VPCallBack builds the payload.
                viewModel.protectCard(
                    etCardNumber.text.toStringOrEmpty(),
                    etCvv.text.toStringOrEmpty(),
                    vpCallBack
                )
            }

            // Android keeps a single checked-change listener per view, so this one, set last, is
            // the one that runs: it switches the address views and then re-checks the form, since
            // the required fields differ between the two states.
            cbBillingAddress.setOnCheckedChangeListener { _, isChecked ->
                updateAddressVisibility(isChecked)
                refreshFormState()
            }
        }

        // The state list comes from a string-array resource and uses a custom dropdown item
        // layout.
        val adapter = ArrayAdapter.createFromResource(requireActivity(), R.array.state_spinner_elements, R.layout.state_dropdown_text_view_item)

        _binding?.etState?.setAdapter(adapter)



        _binding?.switchPrimaryPayment?.apply {
            // When the count argument is 0 the new card is forced to be primary, and the switch is
            // disabled so the user cannot turn it off.
            if (safeArgs.count == 0) {
                isChecked = true
                isEnabled = false
            }
        }

        _binding?.apply {
            // The text watchers above are already attached, so each setText below also runs that
            // field's validation and refreshFormState.
            val isFromCheckout = safeArgs.fromCheckout
            val addressTv = tvAddressShort
            val addressLine1Et = etStreetAddress
            val addressLine2Et = etAppOrSuite
            val zipCodeEt = etZipCode
            val stateEt = etState
            val cityEt = etCity
            val firstNameEt = etFirstName
            val lastNameEt = etLastName
            val phoneNumberEt = etPhoneNumber
            if (isFromCheckout) {
                // From checkout, the name and address come from the loyalty profile and the phone
                // from the user profile's delivery address; if the loyalty address is null,
                // nothing is filled in.
                val address = viewModel.profile.loyaltyProfile?.address
                address?.let {
                    val fName = address.firstName
                    val lName = address.lastName
                    val city = address.city
                    val state = address.state
                    val zipCode = address.zipCode
                    val phoneNumber = viewModel.profile.userProfile?.deliveryAddress?.phone
                    firstNameEt.setText(fName ?: "")
                    lastNameEt.setText(lName ?: "")
                    cityEt.setText(city ?: "")
                    // The false argument sets the text without filtering, so the state dropdown
                    // does not pop open on prefill.
                    stateEt.setText(state ?: "", false)
                    zipCodeEt.setText(zipCode ?: "")
                    phoneNumberEt.setText(phoneNumber ?: "")
                    // The summary uses the phone as it now reads in the field, not the raw profile
                    // value.
                    val phone = phoneNumberEt.text.toStringOrEmpty()
                    val addressLine1 = address.addressLine1
                    val addressLine2 = address.addressLine2
                    addressLine1Et.setText(addressLine1 ?: "")
                    addressLine2Et.setText(addressLine2 ?: "")
                    // String templates print a null part as the word null, so a missing address
                    // line shows up as that text in the summary.
                    addressTv.text =
                        "$fName $lName \n$addressLine1 $addressLine2 \n$city, $state $zipCode \n$phone"
                }
            } else if (safeArgs.fromCheckout) {
                val address = viewModel.profile.loyaltyProfile?.address
                address?.let {
                    val fName = address.firstName
                    val lName = address.lastName
                    val city = address.city
                    val state = address.state
                    val zipCode = address.zipCode
                    val phoneNumber = viewModel.profile.userProfile?.deliveryAddress?.phone
                    firstNameEt.setText(fName ?: "")
                    lastNameEt.setText(lName ?: "")
                    cityEt.setText(city ?: "")
                    stateEt.setText(state ?: "", false)
                    zipCodeEt.setText(zipCode ?: "")
                    phoneNumberEt.setText(phoneNumber ?: "")
                    val phone = phoneNumberEt.text.toStringOrEmpty()
                    val addressLine1 = address.addressLine1
                    val addressLine2 = address.addressLine2
                    addressLine1Et.setText(addressLine1 ?: "")
                    addressLine2Et.setText(addressLine2 ?: "")
                    addressTv.text =
                        "$fName $lName \n$addressLine1 $addressLine2 \n$city, $state $zipCode \n$phone"
                }
            } else {
                // Outside checkout the delivery address supplies every field, the phone included.
                val address = viewModel.profile.userProfile?.deliveryAddress
                address?.let {
                    val fName = address.firstName
                    val lName = address.lastName
                    val city = address.city
                    val state = address.state
                    val zipCode = address.zipCode
                    val phoneNumber = address.phone
                    firstNameEt.setText(fName ?: "")
                    lastNameEt.setText(lName ?: "")
                    cityEt.setText(city ?: "")
                    stateEt.setText(state ?: "", false)
                    zipCodeEt.setText(zipCode ?: "")
                    phoneNumberEt.setText(phoneNumber ?: "")
                    val addressLine1 = address.addressLine1
                    addressLine1Et.setText(addressLine1 ?: "")
                    val addressLine2 = address.addressLine2
                    addressLine2Et.setText(addressLine2 ?: "")
                    val phone = phoneNumberEt.text.toStringOrEmpty()
                    addressTv.text =
                        "$fName $lName \n$addressLine1 $addressLine2 \n$city, $state $zipCode \n$phone"
                }
            }

        }

        _binding?.apply {
            // Runs after the prefill so the expanded fields or the short summary match the
            // checkbox's starting state.
            updateAddressVisibility(cbBillingAddress.isChecked)
        }

        _binding?.apply {
            btnSubmit.text =
                if (safeArgs.fromCheckout) getString(R.string.select_and_continue) else getString(R.string.use_this_payment_method)
        }

        // The protected card's way to the card front end: progress, then the list again or the refusal.
        viewModel.addCardStatus.observe(viewLifecycleOwner, CardStateObserver(this, 0)::invoke)

        // The emitted value is ignored; any change just triggers a fresh check of the form.
        viewModel.cardFormStatus.observe(viewLifecycleOwner) {
            refreshFormState()
        }

        _binding?.apply {
            // When the remote flag featureEditCardOnFile is on, the default-payment group is
            // hidden.
            groupDefaultPayment.visibility = if (remoteConfig.featureEditCardOnFile) View.GONE else View.VISIBLE
        }

    }

    /**
     * Shows either the expanded address fields or the one-block summary, never both; checked means
     * expanded.
     */
    internal fun updateAddressVisibility(isChecked: Boolean) {
        _binding?.apply {
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            groupAddressViewExpand.visibility = visibility
            tvAddressShort.visibility = if (!isChecked) View.VISIBLE else View.GONE
        }

    }

    /**
     * check if expiry date is valid
     */
    internal fun validateExpiryDate(month: String, year: String) {
        // Nothing is validated until both parts are chosen; for example month "07" and year "29"
        // are sent as "07/29".
        if (month.isEmpty() || year.isEmpty()) {
            return
        }
        viewModel.validateExpiryDate(month + "/" + year)
    }

    /**
     * refresh form
     */
    internal fun refreshFormState(): FragmentPaymentAddNewCardBinding? {
        // Recomputes every check from the fields' current text instead of trusting stored flags,
        // so it can be called after any change. Returns the binding, which is null once the view
        // has been destroyed.
        _binding?.apply {
            val isCardNumberValid = viewModel.isCardNumberValid(etCardNumber.text.toStringOrEmpty())
            // Uses the same "MM/yy" joining as validateExpiryDate; the date counts as valid when
            // the view model does not report it as expired.
            val isExpiryDateValid = viewModel.isExpired(
                actvExpMonth.text.toStringOrEmpty()
                    .plus("/").plus(actvExpYear.text.toStringOrEmpty())
            ).not()
            val cvv = etCvv.text.toStringOrEmpty()
            val cardType = viewModel.cardType(etCardNumber.text.toStringOrEmpty())
            val isCvvCodeValid =
                viewModel.isCvvValid(cvv, cardType)
            val name = etNameOnCard.text.toStringOrEmpty()
            // The name on the card must have 1 to 26 characters: 26 passes and 27 fails.
            val valid = name.isNotEmpty() && name.length <= 26
            val isNameOnCardValid = valid

            if (cbBillingAddress.isChecked) {
                // With the address expanded, every address layout must show no error, the required
                // address fields must be non-empty, the phone must be valid, and all card checks
                // must pass. The apartment or suite field may be empty.
                val isAddressValid = layoutFirstName.error == null &&
                        layoutLastName.error == null &&
                        layoutStreetAddress.error == null &&
                        layoutAppOrSuite.error == null &&
                        layoutNameOnCard.error == null &&
                        layoutCity.error == null &&
                        layoutZipCode.error == null &&
                        layoutState.error == null &&
                        layoutPhoneNumber.error == null && etFirstName.text.toStringOrEmpty()
                    .isNotEmpty() &&
                        etLastName.text.toStringOrEmpty().isNotEmpty() &&
                        etStreetAddress.text.toStringOrEmpty().isNotEmpty() &&
                        etCity.text.toStringOrEmpty().isNotEmpty() && etZipCode.text.toStringOrEmpty()
                    .isNotEmpty() && etState.text.toStringOrEmpty().isNotEmpty() &&
                        etPhoneNumber.isValidNumber && isCardNumberValid &&
                        isExpiryDateValid && isCvvCodeValid && isNameOnCardValid && cbBillingAddress.isChecked

                btnSubmit.isEnabled = isAddressValid
            } else {
                // With the address collapsed, only the card number, expiry, CVV and name on card
                // decide.
                btnSubmit.isEnabled = isCardNumberValid && isExpiryDateValid && isCvvCodeValid && isNameOnCardValid
            }
        }

        return _binding
    }

    /**
     * Only assigns when an error is present, so fields that have no error are left untouched.
     */
    private fun TextInputLayout.clearError() {
        if (error != null) {
            error = null
        }
    }

    /**
     * Receives the IVPCallback results for viewModel.protectCard; only the embedded-mode success
     * and the failure callbacks do any work here.
     */
    inner class VPCallBack : IVPCallback {

        override fun protectCardUsingEmbeddedModeSucceeded(
            vpProtectedCardEmbeddedResult: VPProtectedCardEmbeddedResult,
            requestId: Int
        ) {
            // These are the protected values from the result, not the digits the user typed.
            val protectedCardCardNumber = vpProtectedCardEmbeddedResult.pan
            val protectedCardCVV = vpProtectedCardEmbeddedResult.cvv

            val pageKeyId: String = vpProtectedCardEmbeddedResult.integrity
            val suiteIntegrityKeyId: String = vpProtectedCardEmbeddedResult.integrity

            // If the view has been destroyed before the result arrives, nothing is built or
            // submitted.
            _binding?.apply {
                val paymentDetailsJson = JsonObject().apply {
                    // The plain card number and CVV keys are sent as empty strings; the protected
                    // values are repeated under each of the other card keys.
                    addProperty("cardNumber", "")
                    addProperty("cardCVV", "")
                    addProperty("ccNum", protectedCardCardNumber)
                    addProperty("cvv", protectedCardCVV)
                    addProperty("drCcNum", protectedCardCardNumber)
                    addProperty("drCvv", protectedCardCVV)
                    addProperty("drKey", pageKeyId)
                    addProperty("key", suiteIntegrityKeyId)
                    addProperty("nameOnCreditCard", etNameOnCard.text.toStringOrEmpty())
                    // Sends only the length of the typed CVV, so "123" gives 3, not the CVV
                    // itself.
                    addProperty("cvvLength", etCvv.text.toStringOrEmpty().length)
                    addProperty("month", actvExpMonth.text.toStringOrEmpty())
                    addProperty("year", actvExpYear.text.toStringOrEmpty())
                    addProperty("pageEncryptedCardNumber", protectedCardCardNumber)
                    addProperty("pageEncryptedCVV", protectedCardCVV)
                    addProperty("integrityCheckId", pageKeyId)
                    // Mirrors the switch, which is forced on when the count argument is 0.
                    addProperty("primaryAccount", switchPrimaryPayment.isChecked)
                    addProperty("nickname", etNickname.text.toStringOrEmpty())
                    addProperty("firstName", _binding?.etFirstName?.text.toStringOrEmpty())
                    addProperty("lastName", _binding?.etLastName?.text.toStringOrEmpty())
                    addProperty("addressLine1", _binding?.etStreetAddress?.text.toStringOrEmpty())
                    addProperty("addressLine2", _binding?.etAppOrSuite?.text.toStringOrEmpty())
                    addProperty("city", _binding?.etCity?.text.toStringOrEmpty())
                    addProperty("state", _binding?.etState?.text.toStringOrEmpty())
                    addProperty("zip", _binding?.etZipCode?.text.toStringOrEmpty())
                    addProperty("phone", _binding?.etPhoneNumber?.text.toStringOrEmpty())
                    // Taken from the view model, not from any field on this form.
                    addProperty("serviceLocationId", viewModel.serviceLocationId)
                    addProperty("active", true)
                }

                // Sends the finished payload; the outcome reaches the screen through
                // addCardStatus, which is observed in onViewCreated.
                viewModel.submitCard(paymentDetailsJson)
            }

        }

        /**
         * Ignored here, because this flow only acts on the embedded-mode result.
         */
        override fun protectCardUsingExternalModeSucceeded(
            result: VPProtectedCardExternalResult,
            requestId: Int
        ) = Unit


        /**
         * Ignored here; this flow protects a card, not a single string.
         */
        override fun protectStringSucceeded(
            result: VPProtectedStringResult,
            requestId: Int
        ) = Unit


        /**
         * Error codes 10 through 29 show the update message and every other code shows the add
         * message. For example, code 10 gives update, while 9 or 30 give add. Nothing is shown
         * if the fragment is no longer attached.
         */
        override fun protectFailed(e: VPException, requestId: Int) {
            val activity = this@PaymentAddNewCardFragment.activity as? MainActivity ?: return
            val errorCode = e.getErrorCode()
            val msg =
                if (errorCode >= 10 && errorCode < 30) getString(R.string.error_secure_card_update) else getString(
                    R.string.error_secure_card_add
                )
            activity.showMessage(msg)
            // Hiding the progress bar lets the user correct the form and submit again.
            _binding?.progressBar?.isVisible = false
        }
    }


    companion object {
        /** Clears a field's error; the form's error observers call it without a fragment. */
        fun clearError(textInputLayout: TextInputLayout) {
            // Same rule as the private extension: the error is only reset when one is shown.
            if (textInputLayout.error != null) textInputLayout.error = null
        }
    }
}
