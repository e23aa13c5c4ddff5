/*
 * Edits the mailing address on a loyalty card: it loads the profile for the card id from the
 * navigation arguments, fills the form from it, and attaches per-field text watchers that push
 * validation results into the shared UpdateLoyaltyViewModel. LiveData observers turn view-model
 * flags into field errors, and every watcher and observer ends in updateSaveButton, which enables
 * saving only when no shown error remains and the form differs from the loaded profile. A
 * completed save disables the button and navigates up. Injection in onAttach must come before the
 * first viewModel access, because the lazy delegate reads viewModelFactory.
 */
package com.welvozo.squishedpea.account.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentMailingAddressEditBinding
import com.welvozo.squishedpea.utils.extension.editTextValue
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class BrandCardMailingAddressEditFragment :
    BaseFragment<FragmentMailingAddressEditBinding>(FragmentMailingAddressEditBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Public so the text watchers can write their statuses into it; it is created lazily on first
     * access through the injected factory.
     */
    val viewModel by viewModels<UpdateLoyaltyViewModel> { viewModelFactory }
    private val navArgs by navArgs<BrandCardMailingAddressEditFragmentArgs>()

    /**
     * Injects viewModelFactory before any later lifecycle step touches viewModel; the cast
     * requires the application to be MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent().create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackScreenView(
            AnalyticsHelper.buildScreenViewData(
                ScreenName.MyAccount,
                Category.LoyaltyCardMailingAddress
            ),
            fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.toolbar?.apply {
            tvBack.setOnClickListener { findNavController().navigateUp() }
            tvTitle.text = getString(R.string.edit_delivery_address)
        }

        _binding?.apply {
            val stateAdapter = ArrayAdapter.createFromResource(
                requireActivity(),
                R.array.states,
                R.layout.item_dropdown
            )
            etState.setAdapter(stateAdapter)
            buttonSave.setOnClickListener(MailingAddressClickListener(this@BrandCardMailingAddressEditFragment, 1))

            // A null loading state counts as not loading, so the progress bar is hidden.
            viewModel.uiState.observe(viewLifecycleOwner) { isLoading ->
                progressBar.root.isVisible = isLoading == true
            }
            // Captured by the observer below so the watchers are attached on the first profile
            // emission only; otherwise each later emission would add another identical set.
            var watchersAdded = false
            viewModel.loyaltyProfile.observe(viewLifecycleOwner) { profile ->
                val address = profile?.loyaltyProfile?.address
                // Runs on every emission and overwrites whatever the user typed with the loaded
                // values; a missing address part clears its field.
                etFirstName.setText(address?.firstName)
                etLastName.setText(address?.lastName)
                etAddressLineOne.setText(address?.addressLine1)
                etAddressLineTwo.setText(address?.addressLine2)
                etCity.setText(address?.city)
                // Passing false sets the dropdown text without filtering, so the suggestion list
                // does not open.
                etState.setText(address?.state, false)
                // Shows only the first five characters, e.g. a stored "12345-6789" appears as
                // "12345"; hasChanges truncates the same way.
                etZipCode.setText(address?.zip?.take(5))
                // The watchers are added after the first setText calls, so the initial fill
                // triggers no validation; on later emissions those setText calls do fire the
                // watchers.
                if (watchersAdded) return@observe
                watchersAdded = true

                etFirstName.addTextChangedListener(
                    FirstNameTextWatcher(
                        this@BrandCardMailingAddressEditFragment
                    )
                )

                etLastName.addTextChangedListener(
                    LastNameTextWatcher(this@BrandCardMailingAddressEditFragment)
                )

                etAddressLineOne.addTextChangedListener(
                    AddressLineOneTextWatcher(
                        this@BrandCardMailingAddressEditFragment
                    )
                )

                etAddressLineTwo.addTextChangedListener(
                    AddressLineTwoTextWatcher(this@BrandCardMailingAddressEditFragment)
                )

                // The zip field gets two watchers: the first checks its length and the second
                // checks its format.
                etZipCode.addTextChangedListener(
                    ZipCodeTextWatcher(this@BrandCardMailingAddressEditFragment, this)
                )

                etZipCode.addTextChangedListener(ZipCodeFormatTextWatcher(this@BrandCardMailingAddressEditFragment))
            }
            // Each observer below maps a view-model flag to a visible error, shown only for an
            // explicit false or true, then re-evaluates the save button.
            viewModel.errorState.observe(viewLifecycleOwner) { hasError ->
                tvError.isVisible = hasError == true
                updateSaveButton()
            }
            viewModel.addressState.observe(viewLifecycleOwner) { isValid ->
                layoutAddressLineOne.error =
                    if (isValid == false) getString(R.string.error_invalid_address) else null
                updateSaveButton()
            }
            viewModel.cityState.observe(viewLifecycleOwner) { isValid ->
                layoutCity.error =
                    if (isValid == false) getString(R.string.error_invalid_city) else null
                updateSaveButton()
            }
            viewModel.stateState.observe(viewLifecycleOwner) { isValid ->
                layoutState.error =
                    if (isValid == false) getString(R.string.error_invalid_state) else null
                updateSaveButton()
            }
            viewModel.zipState.observe(viewLifecycleOwner) { isValid ->
                layoutZipCode.error =
                    if (isValid == false) getString(R.string.error_invalid_zip_code) else null
                updateSaveButton()
            }
            // emailState drives the error on the second address line and reuses the
            // invalid-address message.
            viewModel.emailState.observe(viewLifecycleOwner) { isValid ->
                layoutAddressLineTwo.error =
                    if (isValid == false) getString(R.string.error_invalid_address) else null
                updateSaveButton()
            }
            // After a successful save the button stays disabled while the screen navigates up,
            // which blocks a repeat tap.
            viewModel.saveProgress.observe(viewLifecycleOwner) { isSaved ->
                if (isSaved == true) buttonSave.isEnabled = false else updateSaveButton()
                if (isSaved == true) {
                    findNavController().navigateUp()
                }
            }
        }

        viewModel.loadProfile(navArgs.cardId)
        hasChanges()

    }

    /**
     * Enables saving only when none of the five text-input layouts shows an error and hasChanges
     * reports an edit.
     */
    fun updateSaveButton() {
        _binding?.apply {
            this.buttonSave.isEnabled = layoutAddressLineOne.error == null &&
                    layoutAddressLineTwo.error == null &&
                    layoutCity.error == null &&
                    layoutZipCode.error == null &&
                    layoutState.error == null &&
                    this@BrandCardMailingAddressEditFragment.hasChanges()
        }
    }

    /**
     * Compares each field with the loaded address, treating a missing stored value as an empty
     * string. It returns true as soon as any field differs.
     */
    fun hasChanges(): Boolean {
        // Before the profile loads, or after the view is gone and the binding is null, there is
        // nothing to compare and the result is false.
        val profile = viewModel.loyaltyProfile.value ?: return false
        return _binding?.run {
            val loyaltyProfileAddress = profile.loyaltyProfile?.address
            if (etFirstName.editTextValue() == loyaltyProfileAddress?.firstName ?: "" &&
                etLastName.editTextValue() == loyaltyProfileAddress?.lastName ?: "" &&
                etAddressLineOne.editTextValue() == loyaltyProfileAddress?.addressLine1 ?: "" &&
                etAddressLineTwo.editTextValue() == loyaltyProfileAddress?.addressLine2 ?: "" &&
                etCity.editTextValue() == loyaltyProfileAddress?.city ?: "" &&
                etState.editTextValue() == loyaltyProfileAddress?.state ?: "" &&
                etZipCode.editTextValue() == (loyaltyProfileAddress?.zip
                    ?: "").take(5)
            ) {
                false
            } else {
                true
            }
        } ?: false
    }


}
