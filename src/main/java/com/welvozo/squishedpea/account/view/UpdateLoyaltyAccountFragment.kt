/*
 * Shows a form that is filled from the view model's loyalty profile, checks the e-mail as it is
 * typed, and sends the edited fields to updateLoyaltyAccount when Save is pressed. Field errors on
 * the text input layouts decide whether Save is enabled, through updateSubmitButton. The update
 * status observer shows the progress overlay, closes the dialog on success, or shows an error
 * dialog. The observers are registered before loadProfile is called at the end of onViewCreated,
 * so they receive the profile when it loads.
 */
package com.welvozo.squishedpea.account.view

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentUpdateLoyaltyAccountBinding
import com.welvozo.squishedpea.view.BaseDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Edits the loyalty card's e-mail address and mailing address; the card holder's name is shown
 * but can't be changed here.
 */
@ExperimentalCoroutinesApi
class UpdateLoyaltyAccountFragment :
    BaseDialogFragment<FragmentUpdateLoyaltyAccountBinding>(FragmentUpdateLoyaltyAccountBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val viewModel: UpdateLoyaltyViewModel by viewModels { viewModelFactory }

    /** The card the landing screen opened the form for; a guest's enrollment card (the dispatcher's save, 8). */
    val navArgs = navArgs<UpdateLoyaltyAccountFragmentArgs>()

    override fun onAttach(context: Context) {
        // Injection has to happen here, before onViewCreated first reads viewModel, because the
        // viewModels delegate needs viewModelFactory, which is lateinit and throws if it is read
        // before it is set.
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers and listeners below capture this one binding instead of reading the
        // property each time.
        val binding = binding
        binding.dropdownState.setAdapter(
            ArrayAdapter.createFromResource(requireContext(), R.array.states, R.layout.item_dropdown)
        )
        binding.dropdownState.onItemClickListener = FieldValidationItemClickListener(1, this, binding)

        // A null profile, or missing address parts, puts null text in the fields. The two name
        // fields are disabled again on every emission.
        viewModel.loyaltyProfile.observe(viewLifecycleOwner) { profile ->
            val address = profile?.loyaltyProfile?.address
            // Setting the e-mail text also runs the watcher added below, so a loaded address is
            // checked like a typed one.
            binding.inputEmail.setText(profile?.loyaltyProfile?.email)
            binding.inputFirstName.setText(address?.firstName)
            binding.inputLastName.setText(address?.lastName)
            binding.inputAddressLineOne.setText(address?.addressLine1)
            binding.inputAddressLineTwo.setText(address?.addressLine2)
            binding.inputCity.setText(address?.city)
            // Passing false sets the text without filtering, so the state dropdown doesn't open
            // when the form is filled.
            binding.dropdownState.setText(address?.state, false)
            binding.inputZipCode.setText(address?.zip)
            binding.inputFirstName.isEnabled = false
            binding.inputLastName.isEnabled = false
            updateSubmitButton()
        }

        // Null text becomes "", which never matches, so clearing the field marks it invalid.
        binding.inputEmail.addTextChangedListener(afterTextChanged = { text ->
            viewModel.isEmailValid.value = Patterns.EMAIL_ADDRESS.matcher(text?.toString().orEmpty()).matches()
        })
        viewModel.isEmailValid.observe(viewLifecycleOwner) { isValid ->
            if (isValid) clearError(binding.layoutEmail) else binding.layoutEmail.error = getString(R.string.error_invalid_email)
            updateSubmitButton()
        }

        // A null status is handled the same way as Failure.
        viewModel.updateLoyaltyAccountStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.InProgress ->
                    binding.progressOverlay.progressBar.visibility = View.VISIBLE
                UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.Success -> {
                    // The dialog closes first; then the progress overlay is hidden.
                    dismiss()
                    binding.progressOverlay.progressBar.visibility = View.GONE
                }
                UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.Failure, null -> {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.oops_something_went_wrong)
                        .setMessage(R.string.please_try_after_some_time)
                        .setPositiveButton(R.string.okay, DismissClickListener(8))
                        .show()
                    binding.progressOverlay.progressBar.visibility = View.GONE
                }
            }
        }

        // Field texts are read when Save is clicked, and null text is sent as "".
        binding.buttonSave.setOnClickListener {
            viewModel.updateLoyaltyAccount(
                binding.inputEmail.text?.toString().orEmpty(),
                binding.inputAddressLineOne.text?.toString().orEmpty(),
                binding.inputAddressLineTwo.text?.toString().orEmpty(),
                binding.inputCity.text?.toString().orEmpty(),
                binding.dropdownState.text?.toString().orEmpty(),
                binding.inputZipCode.text?.toString().orEmpty()
            )
        }
        // Called last so that every observer above is already registered.
        viewModel.loadProfile(navArgs.value.cardNumber)
    }

    /** Save is possible while no field shows an error. */
    fun updateSubmitButton() {
        // Does nothing when _binding is null, for example after the view is gone.
        _binding?.apply {
            // For example, Save is disabled while only layoutZipCode has an error, and enabled
            // once all six errors are null.
            buttonSave.isEnabled = listOf(
                layoutEmail, layoutAddressLineOne, layoutAddressLineTwo, layoutCity, layoutState, layoutZipCode
            ).all { it.error == null }
        }
    }

    companion object {
        fun clearError(layout: TextInputLayout) {
            // Writes only when an error is set, so a layout that has no error is left as it is.
            if (layout.error != null) layout.error = null
        }
    }
}
