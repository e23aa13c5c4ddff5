/*
 * Forwards a CompoundButton's checked change to PaymentAddNewCardFragment: caseId 0 passes the new
 * checked state to updateAddressVisibility, and any other caseId just calls refreshFormState.
 */
package com.welvozo.squishedpea.payment.view

import android.widget.CompoundButton

class CardCheckedChangeListener(
    val fragment: PaymentAddNewCardFragment,
    val caseId: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseId) {
            0 -> {
                fragment.apply {
                    updateAddressVisibility(isChecked)
                }
            }
            else -> {
                fragment.refreshFormState()
            }
        }
    }
}
