/*
 * Handles item clicks on state dropdowns for four forms, with kind choosing which fragment and
 * binding types the casts expect. Kind 0 is the mailing-address edit, 1 the loyalty account
 * update, 2 the delivery address, and every other kind the add-new-card payment form. Each branch
 * ignores the clicked position and id and reads the state field's text instead. It then sets or
 * clears the required-field error on the state layout and finally recomputes that form's button
 * state. If kind does not match the fragment and binding passed in, a ClassCastException is
 * thrown.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressBinding
import com.welvozo.squishedpea.databinding.FragmentMailingAddressEditBinding
import com.welvozo.squishedpea.databinding.FragmentPaymentAddNewCardBinding
import com.welvozo.squishedpea.databinding.FragmentUpdateLoyaltyAccountBinding
import com.welvozo.squishedpea.methodselector.view.DeliveryAddressFragment
import com.welvozo.squishedpea.payment.view.PaymentAddNewCardFragment

class FieldValidationItemClickListener(
    val kind: Int,
    val fragment: Fragment,
    val binding: ViewBinding
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (kind) {
            0 -> {
                (fragment as BrandCardMailingAddressEditFragment).apply {
                    (this@FieldValidationItemClickListener.binding as FragmentMailingAddressEditBinding).apply {
                        etState.text.let {
                            // isNullOrEmpty treats null text the same as an empty selection, so
                            // both get the required error.
                            if (it.isNullOrEmpty()) {
                                layoutState.error =
                                    getString(R.string.error_message_required)
                            } else {
                                layoutState.error = null
                            }
                        }
                        // The save button is re-evaluated after the error is updated, whichever
                        // branch ran.
                        updateSaveButton()
                    }
                }
            }
            1 -> {
                (fragment as UpdateLoyaltyAccountFragment).apply {
                    (this@FieldValidationItemClickListener.binding as FragmentUpdateLoyaltyAccountBinding).apply {
                        dropdownState.text.let {
                            if (it.isNullOrEmpty()) {
                                layoutState.error =
                                    getString(R.string.error_message_required)
                            } else {
                                // On the loyalty form, the error is cleared through the fragment's
                                // static helper instead of being set to null directly.
                                UpdateLoyaltyAccountFragment.clearError(layoutState)
                            }
                        }
                        updateSubmitButton()
                    }
                }
            }
            2 -> {
                (fragment as DeliveryAddressFragment).apply {
                    (this@FieldValidationItemClickListener.binding as FragmentDeliveryAddressBinding).apply {
                        // Branches 2 and the else branch call isNotEmpty directly on the text,
                        // without a null check.
                        if (edtState.text.isNotEmpty()) {
                            DeliveryAddressFragment.clearFieldError(layoutState)
                        } else {
                            // The required-field message is looked up by its numeric resource id
                            // and passed to the fragment's own error display.
                            showFieldError(
                                layoutState,
                                getString(2132019975)
                            )
                        }
                        updateSaveButtonState()
                    }
                }
            }
            else -> {
                (fragment as PaymentAddNewCardFragment).apply {
                    (this@FieldValidationItemClickListener.binding as FragmentPaymentAddNewCardBinding).apply {
                        if (edtState.text.isNotEmpty()) {
                            PaymentAddNewCardFragment.clearError(layoutState)
                        } else {
                            layoutState.error = getString(2132019975)
                        }
                        // The payment form recomputes its whole form state, not just one button.
                        refreshFormState()
                    }
                }
            }
        }
    }
}
