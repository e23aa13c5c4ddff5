/*
 * Acts as four different observers in one class, picked by kind, and each kind expects its own
 * payload type for the single argument. Kinds 0 and 1 take a nullable email and show it in the
 * current-email field only when the view model's primary-email flag matches: kind 0 when it is
 * true, kind 1 when it is false. Kind 2 takes an UpdateAccountStatus and drives the progress
 * spinner, the result message or dialog, navigation and analytics. Every other kind takes a
 * Boolean that enables or disables the update button. All view writes use safe calls on
 * fragment._binding, so they are skipped while the binding is null.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.account.viewmodel.EditEmailAndPasswordViewModel.UpdateAccountStatus
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.view.MainActivity
import kotlin.jvm.functions.Function1

class EmailPasswordUpdateObserver(
    val fragment: EditEmailAndPasswordFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                // A null email is shown as empty text through orEmpty, so the field is blanked
                // rather than left with the old value.
                val email = p1 as String?
                if (fragment.viewModel.isPrimaryEmailEdit) {
                    fragment._binding?.currentEmail?.text = email.orEmpty()
                }
                return
            }
            1 -> {
                // this is for SecondaryEmail
                val email = p1 as String?
                if (!fragment.viewModel.isPrimaryEmailEdit) {
                    fragment._binding?.currentEmail?.text = email.orEmpty()
                }
                return
            }
            2 -> {
                with(fragment) {
                    // This is a non-null cast, so a null payload throws here, as does a payload of
                    // any other type.
                    val status = p1 as UpdateAccountStatus
                    // These are the analytics action labels. Both the success and failure branches
                    // pick one in the same order as the success message: password edit first, then
                    // primary versus secondary email.
                    val updatedPrimary = "update primary email"
                    val updatedSecondary = "update secondary email"
                    val updatePassword = "update account password"
                    when (status) {
                        // The spinner shown here is hidden again only when a Success or Failure
                        // status arrives.
                        UpdateAccountStatus.InProgress -> {
                            _binding?.apply {
                                progressUpdatingStatus?.visibility = View.VISIBLE
                            }
                        }
                        is UpdateAccountStatus.Success -> {
                            _binding?.apply {
                                progressUpdatingStatus?.visibility = View.GONE
                            }
                            // Password edit wins over the email flags. For example, if
                            // isPasswordEdit is true, the message names the password even when
                            // isPrimaryEmailEdit is also true.
                            val successMessage = if (viewModel.isPasswordEdit) {
                                getString(R.string.password)
                            } else {

                                if (viewModel.isPrimaryEmailEdit) {
                                    getString(R.string.edit_account_primary_email)
                                } else {
                                    getString(R.string.edit_account_secondary_email)
                                }
                            }
                            (requireActivity() as MainActivity).showMessage(
                                getString(
                                    R.string.edit_account_success_message,
                                    successMessage
                                )
                            )
                            // The message is posted through the activity before this fragment pops
                            // back to the default destination.
                            popBackStackToDefault()
                            // The same getAnalyticsPage(true) value is passed as both siteLocation
                            // and type.
                            MyAccountAnalyticsHelper.trackAccountAction(
                                if (viewModel.isPasswordEdit) updatePassword else if (viewModel.isPrimaryEmailEdit) updatedPrimary else updatedSecondary,
                                response = getString(R.string.analytics_result_success), siteLocation = getAnalyticsPage(true),
                                type = getAnalyticsPage(true)
                            )
                        }

                        is UpdateAccountStatus.Failure -> {
                            _binding?.apply {
                                progressUpdatingStatus?.visibility = View.GONE
                            }
                            // On failure, the user stays on the form and only a dialog is shown,
                            // with no navigation.
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setTitle(R.string.something_went_wrong_title)
                            builder.setMessage(R.string.account_update_failed_message)
                            builder.setPositiveButton(R.string.ok, DismissClickListener(5))
                            builder.show()
                            // The reported response joins the generic error text with the status's
                            // own message, separated by a colon.
                            MyAccountAnalyticsHelper.trackAccountAction(
                                if (viewModel.isPasswordEdit) updatePassword else if (viewModel.isPrimaryEmailEdit) updatedPrimary else updatedSecondary,
                                response = "${getString(R.string.generic_error_message)}: ${status.message}", siteLocation = getAnalyticsPage(true),
                                type = getAnalyticsPage(true)
                            )
                        }
                    }
                    return
                }
            }
            else -> {
                // This branch catches every kind other than 0, 1 and 2, so for example kind 3 must
                // also deliver a Boolean or the cast throws.
                val isEnabled = p1 as Boolean
                fragment._binding?.btnUpdate?.isEnabled = isEnabled
                return
            }

        }
    }
}
