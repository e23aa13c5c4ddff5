package com.welvozo.squishedpea.payment.view

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.utils.textOf

// BANK ACCOUNT FOCUS LISTENER
class BankAccountFocusListener(
    val fragment: PaymentAddNewBankAccountFragment,
    val caseId: Int
) : View.OnFocusChangeListener {


    /**
     * caseId 0 checks the routing number when focus is lost. Any other caseId re-checks both
     * account number fields when focus is lost.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (caseId) {
            0 -> {
                fragment.apply {
                    if (!hasFocus) {
                        // If the view is not a TextInputEditText, textOf receives null text.
                        val inputAccountId = (view as? TextInputEditText)?.text.textOf()

                        viewModel.apply {
                            when {
                                inputAccountId.isEmpty() -> {
                                    // postValue delivers on the main thread later. If several
                                    // values are posted before dispatch, only the last one reaches
                                    // observers.
                                    routingNumberError.postValue(PaymentMethodViewModel.RoutingNumberError.EmptyRoutingNumber)
                                }
                                // Exactly 9 characters posts nothing, so an earlier error stays
                                // shown until focus returns. For example, 8 characters reports
                                // RoutingNumberLengthNotValid.
                                inputAccountId.length > 0 && inputAccountId.length == 9 -> {
                                    // valid length, nothing to report
                                }
                                else -> {
                                    routingNumberError.postValue(PaymentMethodViewModel.RoutingNumberError.RoutingNumberLengthNotValid)
                                }
                            }
                        }
                    } else {
                        _binding?.routingNumberLayout?.error = null
                    }
                }
            }
            else -> {
                fragment.apply {
                    if (!hasFocus) {
                        viewModel.apply {
                            // This runs on focus loss, so both fields are checked as they stood
                            // when this field was left.
                            validateAccountNumbers(
                                _binding?.accountNumberEditText?.text.textOf(),
                                _binding?.confirmAccountNumberEditText?.text.textOf()
                            )
                        }
                    }
                }
            }
        }
    }
}
