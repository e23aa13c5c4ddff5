/*
 * Reacts to the email-edit screen's view-model outputs. One observer turns the account-update
 * status into progress-bar visibility, a failure dialog or a success flow. The other turns the
 * email-validity flag into a field error and decides whether submit is enabled. Both run inside
 * the fragment's scope through run, so they read its viewModel, _binding, string resources and
 * navigation helpers directly.
 */
package com.welvozo.squishedpea.account.view

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.FragmentEmailAddressEditBinding
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.textValue
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

class BrandCardEmailAddressEditObserver3(
    private val binding: FragmentEmailAddressEditBinding,
    private val fragment: BrandCardEmailAddressEditFragment
) : (UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus) -> Unit {
    override fun invoke(status: UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus): Unit = fragment.run {
        // The progress bar is visible only for InProgress, so a Failure or Success result hides it
        // before its branch below runs.
        binding.progress.progressBar.isVisible = status == UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.InProgress

        when (status) {
            UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.InProgress -> {
                //No-op
            }

            UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.Failure -> {
                Timber.a("Failure when updating loyalty email address")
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

            // On success, the message is shown before the back stack is popped. The action is then
            // tracked with the literal "rewards", a success result and a location built from
            // MyAccount and LoyaltyCardEmailAddress.
            UpdateLoyaltyViewModel.UpdateLoyaltyAccountStatus.Success -> {
                (requireActivity() as MainActivity).showMessage(getString(2132018202))
                popBackStackToDefault()

                MyAccountAnalyticsHelper.trackAccountAction(
                    getString(2132019592),
                    "rewards",
                    getString(R.string.analytics_result_success),
                    AnalyticsHelper.buildLocation(ScreenName.MyAccount, Category.LoyaltyCardEmailAddress)
                )
            }
        }
    }
}

class BrandCardEmailAddressEditObserver2(
    private val fragment: BrandCardEmailAddressEditFragment,
    private val binding: FragmentEmailAddressEditBinding
) : (Boolean) -> Unit {
    override fun invoke(isValidEmailAddress: Boolean): Unit = fragment.run {
        (binding.layoutBrandEmail).apply {
            if (isValidEmailAddress) {
                // The error is cleared only when one is set, so a field that is already valid is
                // left untouched.
                if (error != null) error = null
            } else {
                error = getString(2132019414)
            }
        }

        _binding?.run {
            submitButton.isEnabled = layoutBrandEmail.error == null && brandEmailInput.hasFocus() &&
                brandEmailInput.textValue() != viewModel.loyaltyProfileData.value?.loyaltyProfile?.email.orEmpty()
        }
    }
}
