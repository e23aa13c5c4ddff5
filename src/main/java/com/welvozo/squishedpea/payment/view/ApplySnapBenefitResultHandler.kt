/*
 * Reacts to values emitted by ApplySnapBenefitFragment's observers, and caseIndex fixes which kind
 * of value an instance receives and how p1 is cast. Case 3 opens the pinpad screen by deep link.
 * Case 1 handles the pinpad's result string by showing the progress bar and then either refunding
 * or submitting the benefit. Cases 4 and 5 turn delete-account and account statuses into screen
 * updates or dialogs. The fragment fields isSnapDialogShown and snapBalanceAmount carry state from
 * case 4 to cases 1 and 5, and most outcomes hide the progress bar that case 1 shows.
 */
package com.welvozo.squishedpea.payment.view

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welvozo.squishedpea.InitiateEbtPinpadMutation
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.payment.view.adapter.EbtEligibleItemsAdapter
import com.welvozo.squishedpea.payment.viewmodel.EBTAccountStatus
import com.welvozo.squishedpea.payment.viewmodel.EBTDeleteAccountStatus
import com.welvozo.squishedpea.utils.extension.formatAmount
import com.welvozo.squishedpea.utils.extension.navigateToUri
import kotlinx.coroutines.launch

// caseIndex selects which of the fragment's observers this instance acts as.
internal class ApplySnapBenefitResultHandler(
    private val fragment: ApplySnapBenefitFragment,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val isKeyboardVisible = p1 as Boolean
                // Only a true value acts, so hiding the keyboard leaves the scroll position alone.
                // The scroll runs in lifecycleScope, so it is cancelled once the fragment's
                // lifecycle is destroyed.
                if (isKeyboardVisible) {
                    fragment.lifecycleScope.launch {
                        fragment.scrollUpToElement()
                    }
                }
            }
            1 -> {
                val pinPadResult = p1 as String
                // Any string other than the two handled below is ignored, and the progress bar
                // keeps its current state.
                when (pinPadResult) {
                    "PIN_PAD_SUCCESS" -> {
                        fragment._binding?.progressBar?.visibility = View.VISIBLE
                        // The refund path is taken only for refund arguments before case 4 has set
                        // isSnapDialogShown, and after a successful delete a repeat success
                        // submits instead. A non-numeric snapAmount such as "abc" refunds 0.0.
                        if (fragment.args.isRefund && !fragment.isSnapDialogShown) {
                            fragment.viewModel.applyRefund(fragment.args.snapAmount.toDoubleOrNull() ?: 0.0)
                        } else {
                            // drop(1) removes the first character of the input text, and an empty
                            // input stays empty. The LiveData amount is sent through toString().
                            fragment.viewModel.submitSnapBenefit(
                                fragment._binding?.snapAmountInput?.text.toString().drop(1),
                                fragment.viewModel.amountLiveData.value.toString()
                            )
                        }
                    }
                    "PIN_PAD_CLOSED" -> {
                        fragment._binding?.progressBar?.visibility = View.GONE
                    }
                }
            }
            2 -> {
                // Each emission, null included, replaces the apply button's click listener with a
                // new DispatchingClickListener built around that value.
                val snapBenefit = p1 as Int?
                fragment._binding?.btnApply?.setOnClickListener(
                    DispatchingClickListener(3, fragment, snapBenefit)
                )
            }
            3 -> {
                val pinpad = p1 as InitiateEbtPinpadMutation.InitiateEbtPinpad
                fragment._binding?.progressBar?.visibility = View.GONE
                // The ids are added as the query parameters accuId and capsId under the scheme app
                // and the authority ApplySnapPinPadEntryFragment, and Uri.Builder percent-encodes
                // them.
                val accuId = pinpad.accuId.toString()
                val capsId = pinpad.capsId.toString()
                val uri = Uri.Builder()
                    .scheme("app")
                    .authority("ApplySnapPinPadEntryFragment")
                    .appendQueryParameter("accuId", accuId)
                    .appendQueryParameter("capsId", capsId)
                    .build()
                fragment.navigateToUri(uri, null)
            }
            4 -> {
                when (val status = p1 as EBTDeleteAccountStatus) {
                    is EBTDeleteAccountStatus.EBTDeleteAccountSuccess -> {
                        // Setting isSnapDialogShown here makes case 1 take the submit path rather
                        // than the refund path on a later pinpad success. The amount is kept on
                        // both the fragment and the shared mainViewModel.
                        fragment.isSnapDialogShown = true
                        fragment.snapBalanceAmount = status.amount
                        fragment.mainViewModel.snapBalanceAfterDelete = status.amount
                        // This submit reads the same input text and LiveData amount as the pinpad
                        // success path in case 1.
                        fragment.viewModel.submitSnapBenefit(
                            fragment._binding?.snapAmountInput?.text.toString().drop(1),
                            fragment.viewModel.amountLiveData.value.toString()
                        )
                    }
                    is EBTDeleteAccountStatus.EBTDeleteAccountFailure -> {
                        // On failure the progress bar is hidden and a dialog with a single OK
                        // button is shown, and nothing is submitted.
                        fragment._binding?.progressBar?.visibility = View.GONE
                        fragment.showConfirmDialog(
                            fragment.getString(R.string.something_went_wrong),
                            fragment.getString(R.string.no_action_taken),
                            positiveButtonLabel = fragment.getString(R.string.ok),
                        )
                    }
                }
            }
            5 -> {
                when (val status = p1 as EBTAccountStatus) {
                    is EBTAccountStatus.EBTAccountSuccess -> {
                        // The balance and refund are stored on mainViewModel before the binding
                        // check. They are kept even when the view is already gone and the rest of
                        // this branch returns early.
                        fragment.mainViewModel.accountBalance = status.balance
                        fragment.mainViewModel.snapRefundAmount = status.refund
                        val binding = fragment._binding ?: return
                        binding.progressBar.visibility = View.GONE
                        binding.appliedSnapLayout.visibility = View.VISIBLE
                        // The input and apply button are disabled and the don't-use button is
                        // hidden, so the applied amount can no longer be edited or applied again
                        // with this button.
                        binding.snapAmountInput.isEnabled = false
                        binding.btnApply.isEnabled = false
                        binding.btnDontUseSnap.visibility = View.GONE
                        binding.tvSnapBalance.text = fragment.getString(
                            R.string.snap_balance_amount, status.balance.formatAmount()
                        )
                        // The balance text is always set but is shown only when the balance is
                        // non-null.
                        binding.tvSnapBalance.visibility = if (status.balance != null) View.VISIBLE else View.GONE
                        // The refund lines are made visible only for refund arguments; otherwise
                        // they keep whatever visibility they already had.
                        if (fragment.args.isRefund) {
                            binding.tvSnapRefunded.visibility = View.VISIBLE
                            binding.tvSnapAmountRefunded.visibility = View.VISIBLE
                            // The refunded figure comes from snapBalanceAmount, set by case 4, not
                            // from status.refund.
                            binding.tvSnapAmountRefunded.text = fragment.getString(
                                R.string.snap_amount_refunded, fragment.snapBalanceAmount.formatAmount()
                            )
                            binding.tvSnapRefundedNote.text = fragment.getString(R.string.snap_refunded_note)
                        }
                    }
                    is EBTAccountStatus.EBTAccountFailure -> {
                        fragment._binding?.progressBar?.visibility = View.GONE
                        fragment.showConfirmDialog(
                            fragment.getString(R.string.something_went_wrong),
                            fragment.getString(R.string.no_action_taken),
                            positiveButtonLabel = fragment.getString(R.string.ok),
                        )
                    }
                    is EBTAccountStatus.EBTIncorrectPin -> {
                        fragment._binding?.progressBar?.visibility = View.GONE
                        // The fifth argument, case 2 of ApplySnapBenefitAction, re-fetches the
                        // balance for the current LiveData amount.
                        fragment.showConfirmDialog(
                            fragment.getString(R.string.the_pin_you_entered_did_not_match),
                            fragment.getString(R.string.we_couldn_t_process_your_request),
                            fragment.getString(R.string.cancel),
                            fragment.getString(R.string.try_again),
                            ApplySnapBenefitAction(fragment, 2)
                        )
                    }
                    is EBTAccountStatus.EBTAccountLocked -> {
                        fragment._binding?.progressBar?.visibility = View.GONE
                        // The action passed here is case 3, which pops the back stack to the
                        // default destination.
                        fragment.showConfirmDialog(
                            fragment.getString(R.string.sorry_this_ebt_account_is_locked),
                            fragment.getString(R.string.the_ebt_account_linked_to_this_card_has_been_locked),
                            positiveButtonLabel = fragment.getString(R.string.got_it),
                            neutralAction = ApplySnapBenefitAction(fragment, 3)
                        )
                    }
                    is EBTAccountStatus.EBTInsufficientFunds -> {
                        fragment._binding?.progressBar?.visibility = View.GONE
                        // The message is filled with the available and required amounts, each run
                        // through formatAmount. The action, case 4, puts focus back on the amount
                        // input.
                        fragment.showConfirmDialog(
                            fragment.getString(R.string.incorrect_balance),
                            fragment.getString(
                                R.string.your_ebt_balance_is_currently,
                                status.available.formatAmount(),
                                status.required.formatAmount()
                            ),
                            positiveButtonLabel = fragment.getString(R.string.insufficient_funds_button),
                            neutralAction = ApplySnapBenefitAction(fragment, 4)
                        )
                    }
                }
            }
            else -> {
                // A new adapter is built for every emitted list rather than the existing one being
                // updated.
                val eligibleItems = p1 as List<EBTItem>
                fragment._binding?.rvEligibleItems?.adapter = EbtEligibleItemsAdapter(eligibleItems)
            }
        }
    }
}
