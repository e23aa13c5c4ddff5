/*
 * Turns values observed on the update-loyalty screen into view changes, with one observer instance
 * per observed value and a branch number choosing which value it handles. Branch 0 takes the
 * loaded profile and fills the form. It then wires text watchers, the state dropdown and the save
 * button to the fragment. Last, it registers another instance, branch 8, for email validity. The
 * other branches either set or clear one input layout's error, or drive the progress overlay and
 * the result of a save.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.databinding.FragmentUpdateLoyaltyAccountBinding
import app.ui.listeners2.ActionClickListener

// branch selects which observed value this instance handles
class LoyaltyAccountUiObserver constructor(
        private val fragment: UpdateLoyaltyAccountFragment,
        private val binding: FragmentUpdateLoyaltyAccountBinding,
        private val branch: Int) :
    (Any?) -> Unit {

    /**
     * Takes the binding first and forwards to the primary constructor in fragment, binding, branch
     * order, so either argument order builds the same observer.
     */
    constructor(
            binding: FragmentUpdateLoyaltyAccountBinding,
            fragment: UpdateLoyaltyAccountFragment,
            branch: Int) : this(fragment, binding, branch)

    /**
     * Casts the untyped value to the type the branch expects; a value of the wrong type, or null
     * in any branch but 0, makes the cast throw.
     */
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                // The cast is nullable, so null data does not throw; each safe-call chain below
                // then yields null, which is passed to setText.
                val profile = it as LoyaltyProfileQuery.Data?

                binding.inputEmail.setText(profile?.loyaltyProfile?.email)
                binding.inputFirstName.setText(profile?.loyaltyProfile?.address?.firstName)
                binding.inputLastName.setText(profile?.loyaltyProfile?.address?.lastName)
                binding.inputAddressLineOne.setText(profile?.loyaltyProfile?.address?.addressLineOne)
                binding.inputAddressLineTwo.setText(profile?.loyaltyProfile?.address?.addressLineTwo)
                binding.inputCity.setText(profile?.loyaltyProfile?.address?.city)

                // Passing false as the second argument sets the dropdown text without running its
                // adapter filter, so the suggestion list is not filtered or opened when the form
                // loads.
                binding.dropdownState.setText(profile?.loyaltyProfile?.address?.state, false)
                binding.inputZipCode.setText(profile?.loyaltyProfile?.address?.zipCode)

                // First and last name are only shown from the profile here; their fields are
                // disabled even though branches 2 and 3 can still set errors on them.
                binding.inputFirstName.isEnabled = false
                binding.inputLastName.isEnabled = false

                // Watchers are added only after every field has been filled above, so loading the
                // profile does not trigger them.
                binding.inputEmail.addTextChangedListener(UpdateLoyaltyTextWatcher1(fragment))
                binding.inputZipCode.addTextChangedListener(UpdateLoyaltyTextWatcher2(fragment, binding))
                binding.inputAddressLineOne.addTextChangedListener(UpdateLoyaltyTextWatcher3(fragment))
                binding.inputAddressLineTwo.addTextChangedListener(UpdateLoyaltyTextWatcher4(fragment))
                binding.inputCity.addTextChangedListener(UpdateLoyaltyTextWatcher5(fragment, binding))
                binding.dropdownState.onItemClickListener = FieldValidationItemClickListener(1, fragment, binding)
                binding.inputAddressLineTwo.addTextChangedListener(UpdateLoyaltyTextWatcher6(fragment))

                binding.buttonSave.setOnClickListener(ActionClickListener(8, fragment))

                // A new instance with branch 8 handles email validity; 8 matches none of the
                // numbered cases, so it is handled by the else branch.
                fragment.viewModel.isEmailValid.observe(fragment.viewLifecycleOwner, LoyaltyAccountUiObserver(fragment, binding, 8))
            }
            1 -> {
                val boolValue = it as Boolean
                // True clears the zip code error; false shows the zip code hint string as the
                // error text.
                if (boolValue)
                    UpdateLoyaltyAccountFragment.clearError(binding.layoutZipCode)
                else
                    binding.layoutZipCode.error = fragment.getString(R.string.hint_zip_code)
            }
            2 -> {
                val boolValue = it as Boolean
                if (boolValue)
                    UpdateLoyaltyAccountFragment.clearError(binding.layoutFirstName)
                else
                    binding.layoutFirstName.error = fragment.getString(R.string.error_invalid_first_name)
            }
            3 -> {
                // Each last-name status maps to exactly one outcome: Valid clears the error, while
                // TooShort and Invalid each show their own message.
                when (it as UpdateLoyaltyViewModel.LastNameStatus) {
                    UpdateLoyaltyViewModel.LastNameStatus.Valid -> UpdateLoyaltyAccountFragment.clearError(binding.layoutLastName)
                    UpdateLoyaltyViewModel.LastNameStatus.TooShort -> binding.layoutLastName.error = fragment.getString(R.string.lastname_minimum_characters_error_message)
                    UpdateLoyaltyViewModel.LastNameStatus.Invalid -> binding.layoutLastName.error = fragment.getString(R.string.lastname_incorrect_error_message)
                }
            }
            4 -> {
                val boolValue = it as Boolean
                if (boolValue)
                    UpdateLoyaltyAccountFragment.clearError(binding.layoutAddressLineOne)
                else
                    binding.layoutAddressLineOne.error = fragment.getString(2132019412)
            }
            5 -> {
                val boolValue = it as Boolean
                if (boolValue)
                    UpdateLoyaltyAccountFragment.clearError(binding.layoutAddressLineTwo)
                else
                    binding.layoutAddressLineTwo.error = fragment.getString(2132019412)
            }
            6 -> {
                val boolValue = it as Boolean
                if (boolValue)
                    UpdateLoyaltyAccountFragment.clearError(binding.layoutCity)
                else
                    binding.layoutCity.error = fragment.getString(2132019417)
            }
            7 -> {
                when (it as UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus) {
                    // The overlay is shown while the save runs, and both Success and Failure hide
                    // it again.
                    UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.InProgress -> binding.progressOverlay.progressBar.visibility = View.VISIBLE
                    UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.Success -> {
                        // On success the fragment is dismissed first and the progress bar is
                        // hidden after.
                        fragment.dismiss()
                        binding.progressOverlay.progressBar.visibility = View.GONE
                    }
                    UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.Failure -> {
                        // On failure an alert is built with the fragment's context, and the screen
                        // stays open so the user can try again.
                        val ctx = fragment.requireContext()
                        AlertDialog.Builder(ctx).run {
                            f(R.string.something_went_wrong_title)
                            b(R.string.account_update_failed_message)
                            d(R.string.ok, DismissClickListener(8))
                            h()
                        }
                        binding.progressOverlay.progressBar.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Handles every branch value other than 0 through 7, including the 8 registered in
                // branch 0, by setting or clearing the email layout error.
                val boolValue = it as Boolean
                if (boolValue)
                    UpdateLoyaltyAccountFragment.clearError(binding.layoutEmail)
                else
                    binding.layoutEmail.error = fragment.getString(2132019414)
            }
        }
    }
}
