/*
 * Reacts to payment-method states on the card details screen by toggling its progress bar and
 * running the side effect for each outcome. caseId 0 expects a RemovePaymentMethodState, and any
 * other id an AddPaymentStatus. Every branch goes through fragment._binding?, so once the view
 * binding is gone nothing happens, not even the dialog or the navigation. Together with
 * PaymentCardRemoveConfirmListener this forms a two-step removal of a default card: the update's
 * success triggers removePaymentMethod, and the removal's success navigates up.
 */
package com.welvozo.squishedpea.payment.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.payment.data.repository.AddPaymentStatus
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel.RemovePaymentMethodState
import com.welvozo.squishedpea.view.MainActivity

class PaymentCardInformationStateObserver(
    private val fragment: PaymentCardInformationFragment,
    private val caseId: Int
) :
    Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                (value as RemovePaymentMethodState).let { state ->
                    fragment._binding?.layoutProgressBar?.run {
                        // The when is an expression with no else, so its branches cover every
                        // state. Each branch runs its side effect first and then yields the
                        // spinner visibility.
                        visibility = when (state) {
                            is RemovePaymentMethodState.Loading -> View.VISIBLE
                            is RemovePaymentMethodState.Error -> {
                                AlertDialog.Builder(fragment.requireActivity()).also {
                                    it.setMessage(R.string.msg_alert_message)
                                    it.setPositiveButton(R.string.ok,
                                        DismissClickListener(28)
                                    )
                                }.create().show()
                                View.GONE
                            }
                            is RemovePaymentMethodState.Success -> {
                                (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.msg_card_removed))

                                fragment.findNavController().navigateUp()
                                View.GONE
                            }
                        }
                    }
                }
            }
            else -> {
                (value as AddPaymentStatus).let { addPaymentStatus ->
                    fragment._binding?.layoutProgressBar?.apply {
                        visibility = when (addPaymentStatus) {
                            is AddPaymentStatus.InProgress -> View.VISIBLE
                            is AddPaymentStatus.SUCCESS -> {
                                // PaymentCardRemoveConfirmListener sets shouldUpdatePayment before
                                // it updates a default card. In that case the update is only the
                                // first step, so the selected card is removed next and the spinner
                                // stays visible until the removal state arrives.
                                if (!fragment.viewModel.shouldUpdatePayment) {
                                    fragment.findNavController().navigateUp()
                                    View.GONE
                                } else {
                                    fragment.viewModel.removePaymentMethod(fragment.args.selectedPaymentCard.id)
                                    View.VISIBLE
                                }
                            }
                            is AddPaymentStatus.FAILURE -> {
                                (fragment.requireActivity() as MainActivity).showMessage(addPaymentStatus.message)
                                View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
