/*
 * Keeps the checkout view model in step with the delivery instructions field: after each edit it
 * sets the validity status from a whole-input pattern match, refreshes the place-order button,
 * then stores the new text.
 */
package com.welvozo.squishedpea.checkout.view

import android.text.Editable
import android.text.TextWatcher
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.extension.editableToString
import com.welvozo.squishedpea.utils.toStringOrEmpty

class DeliveryInstructionsTextWatcher(val fragment: CheckoutSummaryFragment) : TextWatcher {
    override fun beforeTextChanged(newText: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * A null Editable is matched as whatever toStringOrEmpty returns. updatePlaceOrderButton runs
     * after the status is set and before the text is stored.
     */
    override fun afterTextChanged(newText: Editable?) {
        fragment.checkoutViewModel.deliveryInstructionsStatus.setValue(
            if (TextFieldValidationService.pattern.matcher(newText.toStringOrEmpty()).matches()) CheckoutViewModel.DeliveryInstructionsStatus.Valid
            else CheckoutViewModel.DeliveryInstructionsStatus.Invalid
        )
        fragment.updatePlaceOrderButton()
        fragment.checkoutViewModel.deliveryInstruction.value = newText.editableToString()
    }
}
