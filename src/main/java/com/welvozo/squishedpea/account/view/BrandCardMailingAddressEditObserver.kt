/*
 * Observers for the mailing-address edit screen. The first fills the form from the loaded loyalty
 * profile, disables both address-line fields, and attaches per-field text watchers, a
 * state-dropdown item listener and the submit click listener. Most of the others map a view-model
 * validation result onto the error text of one input layout. The last handles the update result
 * the same way the email screen does: a progress bar while in flight, a dialog on failure, and a
 * message, back navigation and analytics on success.
 */
package com.welvozo.squishedpea.account.view

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.FragmentMailingAddressEditBinding
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.truncateZipCode
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

class BrandCardMailingAddressEditObserver(
    private val fragment: BrandCardMailingAddressEditFragment,
    private val binding: FragmentMailingAddressEditBinding
) : (LoyaltyProfileQuery.Data?) -> Unit {
    /**
     * Every field reads through the nullable profile chain, so null data or a null address passes
     * null to setText. The zip is passed through truncateZipCode and falls back to an empty
     * string.
     */
    override fun invoke(data: LoyaltyProfileQuery.Data?): Unit = binding.run {
        addressLineOneEdit.setText(data?.loyaltyProfile?.address?.addressLineOne)
        addressLineTwoEdit.setText(data?.loyaltyProfile?.address?.addressLineTwo)
        cityText.setText(data?.loyaltyProfile?.address?.city)
        countryText.setText(data?.loyaltyProfile?.address?.country)
        regionText.setText(data?.loyaltyProfile?.address?.region)
        // The false argument is AutoCompleteTextView's filter flag, so setting the state text does
        // not filter or pop up the dropdown list.
        stateDropdown.setText(data?.loyaltyProfile?.address?.state, false)
        zipText.setText(data?.loyaltyProfile?.address?.zip.truncateZipCode().orEmpty())

        // Only the two address-line fields are disabled here; they still receive watchers below.
        addressLineOneEdit.isEnabled = false
        addressLineTwoEdit.isEnabled = false

        // setText above runs before any watcher is attached, so filling the form does not trigger
        // them. addTextChangedListener appends rather than replaces, so each invocation of this
        // observer adds another watcher to each of these fields.
        addressLineOneEdit.addTextChangedListener(MailingAddressTextWatcher1(fragment))
        addressLineTwoEdit.addTextChangedListener(MailingAddressTextWatcher2(fragment))
        cityText.addTextChangedListener(MailingAddressTextWatcher3(fragment))
        regionText.addTextChangedListener(MailingAddressTextWatcher4(fragment))
        // Like the state item listener, the zip watcher also receives this binding through
        // this@run; the other watchers get only the fragment.
        zipText.addTextChangedListener(
            MailingAddressTextWatcher5(
                fragment,
                this@run
            )
        )

        stateDropdown.setOnItemClickListener(
            FieldValidationItemClickListener2(
                fragment,
                this@run
            )
        )
        countryText.addTextChangedListener(MailingAddressTextWatcher6(fragment))

        submitButton.setOnClickListener(
            MailingAddressClickListener2(
                fragment
            )
        )
    }
}

class BrandCardMailingAddressEditObserver2(private val fragment: BrandCardMailingAddressEditFragment, val binding: FragmentMailingAddressEditBinding) : (Boolean) -> Unit {
    /**
     * True clears the first-name error; false sets the invalid-first-name message.
     */
    override fun invoke(isValidFirstName: Boolean): Unit = fragment.run {
        when {
            isValidFirstName -> {
                binding.layoutFirstName.error = null
            }
            else -> {
                binding.layoutFirstName.error = fragment.getString(R.string.error_invalid_first_name)
            }
        }
    }
}

class BrandCardMailingAddressEditObserver3(private val fragment: BrandCardMailingAddressEditFragment, val binding: FragmentMailingAddressEditBinding) : (UpdateLoyaltyViewModel.LastNameStatus) -> Unit {
    override fun invoke(status: UpdateLoyaltyViewModel.LastNameStatus): Unit = fragment.run {
        // Valid clears the error. TooShort and Invalid each set their own message, and any other
        // LastNameStatus value throws NoWhenBranchMatchedException.
        val isValidLastName = status == UpdateLoyaltyViewModel.LastNameStatus.Valid
        if (isValidLastName) {
            binding.layoutLastName.error = null
        } else {
            when (status) {
                UpdateLoyaltyViewModel.LastNameStatus.TooShort -> {
                    binding.layoutLastName.error = getString(R.string.lastname_minimum_characters_error_message)
                }
                UpdateLoyaltyViewModel.LastNameStatus.Invalid -> {
                    binding.layoutLastName.error = getString(R.string.lastname_incorrect_error_message)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

class BrandCardMailingAddressEditObserver4(private val fragment: BrandCardMailingAddressEditFragment, val binding: FragmentMailingAddressEditBinding) : (Boolean) -> Unit {
    override fun invoke(isValidAddress1: Boolean): Unit = fragment.run {
        when {
            isValidAddress1 -> {
                binding.layoutAddressLineOne.error = null
            }
            else -> {
                // Address line one and address line two, below, use the same resource string for
                // their error.
                binding.layoutAddressLineOne.error = fragment.getString(2132019412)
            }
        }
    }
}

class BrandCardMailingAddressEditObserver5(private val fragment: BrandCardMailingAddressEditFragment, val binding: FragmentMailingAddressEditBinding) : (Boolean) -> Unit {
    override fun invoke(isValidAddress2: Boolean): Unit = fragment.run {
        when {
            isValidAddress2 -> {
                binding.layoutAddressLineTwo.error = null
            }
            else -> {
                binding.layoutAddressLineTwo.error = fragment.getString(2132019412)
            }
        }
    }
}

class BrandCardMailingAddressEditObserver6(private val fragment: BrandCardMailingAddressEditFragment, val binding: FragmentMailingAddressEditBinding) : (Boolean) -> Unit {
    override fun invoke(isValidCity: Boolean): Unit = fragment.run {
        when {
            isValidCity -> {
                binding.layoutCity.error = null
            }
            else -> {
                binding.layoutCity.error = fragment.getString(2132019417)
            }
        }
    }
}

class BrandCardMailingAddressEditObserver7(private val fragment: BrandCardMailingAddressEditFragment, val binding: FragmentMailingAddressEditBinding) : (Boolean) -> Unit {
    override fun invoke(isValidZip: Boolean): Unit = fragment.run {
        when {
            isValidZip -> {
                binding.layoutZipCode.error = null
            }
            else -> {
                // The zip error reuses the zip-code hint string as its message.
                binding.layoutZipCode.error = fragment.getString(R.string.hint_zip_code)
            }
        }
    }
}

class BrandCardMailingAddressEditObserver8(private val fragment: BrandCardMailingAddressEditFragment, val binding: FragmentMailingAddressEditBinding) : (UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus) -> Unit {
    override fun invoke(status: UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus): Unit = fragment.run {
        // As on the email screen, the progress bar is shown only for InProgress, so both results
        // hide it first.
        binding.progress.progressBar.isVisible = status == UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.InProgress

        when (status) {
            UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.InProgress -> {
                //No-op
            }

            UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.Failure -> {
                Timber.a("Failure when updating loyalty mailing address")
                AlertDialog.Builder(requireContext()).apply {
                    f(R.string.something_went_wrong_title)
                    b(R.string.account_update_failed_message)
                    d(R.string.ok,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                    h()
                }
            }

            // The success sequence matches the email observer, but uses this screen's message and
            // analytics key and the LoyaltyCardMailingAddress location category.
            UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.Success -> {
                (requireActivity() as MainActivity).showMessage(getString(2132018679))
                popBackStackToDefault()

                MyAccountAnalyticsHelper.trackAccountAction(
                    getString(2132019593),
                    "rewards",
                    getString(R.string.analytics_result_success),
                    AnalyticsHelper.buildLocation(ScreenName.MyAccount, Category.LoyaltyCardMailingAddress)
                )
            }
        }
    }
}
