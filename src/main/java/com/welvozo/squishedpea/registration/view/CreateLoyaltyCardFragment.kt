/*
 * Runs the create-rewards-card form. onAttach injects the view model factory. onViewCreated then
 * fills in the trimmed name and e-mail from the navigation arguments and adds focus and text
 * listeners that write each field's validity into the view model. It also sets the validity flags
 * for the prefilled values and attaches one indexed observer for each LiveData and one indexed
 * click listener for each button. Those helpers call back into the fragment through args,
 * loyaltyCardViewModel, binding and setFormEnabled.
 */
package com.welvozo.squishedpea.registration.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.checkout.view.CheckoutItemClickListener
import com.welvozo.squishedpea.databinding.FragmentCreateLoyaltyCardBinding
import com.welvozo.squishedpea.registration.viewmodel.LoyaltyCardViewModel
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.view.BaseFragment

/**
 * The create-rewards-card form: name, e-mail, phone and mailing address of a new card. Its
 * observer (CreateLoyaltyCardObserver) and click listener (CreateLoyaltyCardClickListener) read
 * the binding, the view model, the arguments and [setFormEnabled].
 */
class CreateLoyaltyCardFragment :
    BaseFragment<FragmentCreateLoyaltyCardBinding>(FragmentCreateLoyaltyCardBinding::inflate) {

    /** Set by the injection in onAttach. */
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Read lazily from the fragment's arguments the first time it is used, which is in
     * onViewCreated.
     */
    private val navArgs: CreateLoyaltyCardFragmentArgs by navArgs()

    /**
     * The factory lambda runs only when the view model is first read. Injection in onAttach must
     * set viewModelFactory before then, or reading it throws UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<LoyaltyCardViewModel> { viewModelFactory }

    fun args(): CreateLoyaltyCardFragmentArgs = navArgs

    fun loyaltyCardViewModel(): LoyaltyCardViewModel = viewModel

    /** The binding, in the call form the observer and click listener use. */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> binding(): B = binding as B

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.registrationComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields show trimmed values, but the flag setup further down checks the untrimmed
        // first name, e-mail and last-name text.
        binding.edtFirstName.setText(navArgs.firstName.trim())
        binding.edtLastName.setText(navArgs.lastName.trim())
        binding.edtEmail.setText(navArgs.email.trim())
        binding.stateDropdown.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, resources.getStringArray(R.array.states))
        )
        binding.stateDropdown.onItemClickListener = CheckoutItemClickListener(3, this)
        // A required field left empty shows its message when the focus leaves it.
        binding.edtFirstName.onFocusChangeListener = FieldFocusValidator(this, 0)
        binding.edtLastName.onFocusChangeListener = FieldFocusValidator(this, 1)
        binding.edtAddressLineOne.onFocusChangeListener = FieldFocusValidator(this, 2)
        binding.edtCity.onFocusChangeListener = FieldFocusValidator(this, 3)
        binding.edtZipCode.onFocusChangeListener = FieldFocusValidator(this, 4)

        // Each field's validity goes to the view model; the observer shows or clears its message.
        binding.edtFirstName.addTextChangedListener(afterTextChanged = { text ->
            viewModel.isFirstNameValid = TextFieldValidationService.isValidName(text.toString())
            viewModel.firstNameValid.value = viewModel.isFirstNameValid
        })
        // Length is tested before the name rule, so a one-character entry such as "A" reports
        // TooShort. This length counts spaces: " A" has length 2 and goes on to the name rule.
        // isLastNameValid is derived from the status and is true only for Valid.
        binding.edtLastName.addTextChangedListener(afterTextChanged = { text ->
            viewModel.lastNameStatus.value = when {
                text.toString().length < 2 -> LoyaltyCardViewModel.LastNameStatus.TooShort
                TextFieldValidationService.isValidName(text.toString()) -> LoyaltyCardViewModel.LastNameStatus.Valid
                else -> LoyaltyCardViewModel.LastNameStatus.Invalid
            }
            viewModel.isLastNameValid = viewModel.lastNameStatus.value is LoyaltyCardViewModel.LastNameStatus.Valid
        })
        binding.edtEmail.addTextChangedListener(afterTextChanged = { text ->
            viewModel.isEmailValid = TextFieldValidationService.isValidEmail(text.toString())
            viewModel.emailValid.value = viewModel.isEmailValid
        })
        // Input made only of whitespace, such as three spaces, is invalid for this required field.
        binding.edtAddressLineOne.addTextChangedListener(afterTextChanged = { text ->
            viewModel.addressLineOneValid.value = !text.isNullOrBlank()
        })
        // This field is optional. Empty text passes, and so does any text with a non-space
        // character; only whitespace-only text such as "  " fails.
        binding.edtAddressLineTwo.addTextChangedListener(afterTextChanged = { text ->
            viewModel.addressLineTwoValid.value = text.isNullOrEmpty() || text.isNotBlank()
        })
        binding.edtCity.addTextChangedListener(afterTextChanged = { text ->
            viewModel.cityValid.value = !text.isNullOrBlank()
        })
        binding.edtZipCode.addTextChangedListener(afterTextChanged = { text ->
            viewModel.isZipCodeValid = ZIP_CODE.matches(text.toString())
            viewModel.zipCodeValid.value = viewModel.isZipCodeValid
        })
        // The prefilled name and e-mail are checked as if typed.
        viewModel.isFirstNameValid = TextFieldValidationService.isValidName(navArgs.firstName)
        // setText ran before the text listeners were added, so the listeners never saw the
        // prefilled values. These lines set only the plain flags and not the LiveData, so no field
        // message appears until the user edits a field. The last-name length is checked on trimmed
        // text here.
        viewModel.isLastNameValid = navArgs.lastName.trim().length >= 2 && TextFieldValidationService.isValidName(navArgs.lastName)
        viewModel.isEmailValid = TextFieldValidationService.isValidEmail(navArgs.email)

        // Each observer gets an index paired with its source, from 0 for lookUpStatus to 8 for
        // addressLineTwoValid. Observing with viewLifecycleOwner removes the observers when the
        // view is destroyed.
        viewModel.lookUpStatus.observe(viewLifecycleOwner, CreateLoyaltyCardObserver(this, 0)::invoke)
        viewModel.allocateCardStatus.observe(viewLifecycleOwner, CreateLoyaltyCardObserver(this, 1)::invoke)
        viewModel.firstNameValid.observe(viewLifecycleOwner, CreateLoyaltyCardObserver(this, 2)::invoke)
        viewModel.lastNameStatus.observe(viewLifecycleOwner, CreateLoyaltyCardObserver(this, 3)::invoke)
        viewModel.emailValid.observe(viewLifecycleOwner, CreateLoyaltyCardObserver(this, 4)::invoke)
        viewModel.addressLineOneValid.observe(viewLifecycleOwner, CreateLoyaltyCardObserver(this, 5)::invoke)
        viewModel.cityValid.observe(viewLifecycleOwner, CreateLoyaltyCardObserver(this, 6)::invoke)
        viewModel.zipCodeValid.observe(viewLifecycleOwner, CreateLoyaltyCardObserver(this, 7)::invoke)
        viewModel.addressLineTwoValid.observe(viewLifecycleOwner, CreateLoyaltyCardObserver(this, 8)::invoke)

        // Indices 0 to 2 separate the create button, the existing-card link and the close icon
        // within the one listener class.
        binding.btnCreateCard.setOnClickListener(CreateLoyaltyCardClickListener(this, 0))
        binding.tvExistingCard.setOnClickListener(CreateLoyaltyCardClickListener(this, 1))
        binding.ivClose.setOnClickListener(CreateLoyaltyCardClickListener(this, 2))
    }

    /** Turns the form's fields and its create button on or off while a request runs. */
    fun setFormEnabled(enabled: Boolean) {
        // Toggles the input layouts, which include the state dropdown's layout, along with the
        // personalized-card checkbox and the create button. The existing-card link and the close
        // icon stay active.
        with(binding) {
            listOf(layoutFirstName, layoutLastName, layoutEmail, layoutPhoneNumber, layoutAddressLineOne,
                layoutAddressLineTwo, layoutCity, layoutState, layoutZipCode).forEach { it.isEnabled = enabled }
            chkPersonalizedCard.isEnabled = enabled
            btnCreateCard.isEnabled = enabled
        }
    }

    companion object {
        /**
         * Matches five digits, optionally followed by a hyphen and four more digits. 12345 and
         * 12345-6789 pass; 1234, 123456 and 12345-67 fail.
         */
        private val ZIP_CODE = Regex("^\\d{5}(-\\d{4})?$")

        /** Removes the message a field shows. */
        fun clearError(layout: TextInputLayout) {
            layout.error = null
        }
    }
}
