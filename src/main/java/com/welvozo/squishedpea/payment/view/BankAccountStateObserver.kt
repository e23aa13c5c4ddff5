/*
 * Reacts to values pushed to the add-bank-account screen, with caseId choosing how each value is
 * read. Case 0 takes an AddPaymentStatus: it toggles the progress bar, and on success shows a
 * message, pops back and logs a click, while on failure it opens an alert dialog. Case 1 maps a
 * RoutingNumberError to the routing number field's error text, and every other caseId maps an
 * AccountNumberError to the account number field. Values are cast with as, so pairing a caseId
 * with a value of another type throws ClassCastException.
 */
package com.welvozo.squishedpea.payment.view

import android.app.AlertDialog
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.payment.data.repository.AddPaymentStatus
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.utils.errorMessageFor
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

// BANK ACCOUNT STATE OBSERVER
class BankAccountStateObserver(
    val fragment: PaymentAddNewBankAccountFragment,
    val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // Cast as nullable, so a null status is accepted: it hides the progress bar and
                // matches neither the success nor the failure branch.
                val status = p1 as AddPaymentStatus?
                fragment.apply {
                    _binding?.progressBar?.apply {
                        // Only InProgress shows the bar; SUCCESS, FAILURE and null all hide it,
                        // before the message or dialog below appears.
                        visibility = when (status) {
                            is AddPaymentStatus.InProgress -> {
                                View.VISIBLE
                            }
                            else -> {
                                View.GONE
                            }
                        }
                    }
                }

                if (status is AddPaymentStatus.SUCCESS) {
                    (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.save_success))
                    fragment.popBackStackToDefault()
                    // Logged after popping back, using only AnalyticsHelper and fixed labels, so
                    // it needs nothing from the fragment's view.
                    val screenName = AnalyticsHelper.buildScreenName(ScreenName.MyAccount, Category.CheckingAccount)
                    AnalyticsHelper.logClick(
                        label = "Save",
                        siteSection = "Payment Methods",
                        siteLocation = screenName,
                    )
                } else if (status is AddPaymentStatus.FAILURE) {
                    val dialog = AlertDialog.Builder(fragment.requireContext())
                    dialog.setTitle(R.string.add_account_title)

                    // A message equal to what errorMessageFor returns for 400 is replaced by a
                    // fixed resource string; any other message is shown as it came.
                    if (status.message == errorMessageFor(400)) {
                        dialog.setMessage(R.string.add_bank_invalid_method_error)
                    } else {
                        dialog.setMessage(status.message)
                    }

                    dialog.setPositiveButton(R.string.close_button, DismissClickListener(27)).show()
                    Timber.e("Error when processing AddBankAccount = " + status.message)
                }
            }
            1 -> {
                val status = p1 as PaymentMethodViewModel.RoutingNumberError
                fragment.apply {
                    when (status) {
                        PaymentMethodViewModel.RoutingNumberError.EmptyRoutingNumber -> {
                            // Both routing errors set the same text; BankAccountFocusListener
                            // clears it when the field regains focus.
                            _binding?.routingNumberLayout?.error =
                                getString(R.string.check_number_error)
                        }
                        PaymentMethodViewModel.RoutingNumberError.RoutingNumberLengthNotValid -> {
                            _binding?.routingNumberLayout?.error =
                                getString(R.string.check_number_error)
                        }
                    }
                }
            }
            else -> {
                val status = p1 as PaymentMethodViewModel.AccountNumberError
                fragment.apply {
                    when (status) {
                        PaymentMethodViewModel.AccountNumberError.EmptyAccountNumber -> {
                            _binding?.accountNumberLayout?.error =
                                getString(R.string.enter_account_number)
                        }
                        PaymentMethodViewModel.AccountNumberError.AccountNumberNotMatching -> {
                            _binding?.accountNumberLayout?.error =
                                getString(R.string.account_number_not_matching)
                        }
                        PaymentMethodViewModel.AccountNumberError.AccountNumberValid -> {
                            // AccountNumberValid is the only case here that clears the account
                            // number error.
                            _binding?.accountNumberLayout?.error = null
                        }
                    }
                }
            }
        }
    }
}
