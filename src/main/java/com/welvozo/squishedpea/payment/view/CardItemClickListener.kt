/*
 * Calls refreshFormState on PaymentAddNewCardFragment whenever an adapter item is picked; both
 * caseId branches do the same, and position, id and the clicked view are ignored.
 */
package com.welvozo.squishedpea.payment.view

import android.view.View
import android.widget.AdapterView

// CARD ITEM CLICK LISTENER
class CardItemClickListener(
    val fragment: PaymentAddNewCardFragment,
    val caseId: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (caseId) {
            0 -> {
                fragment.apply {
                    refreshFormState()
                }
            }
            else -> {
                fragment.refreshFormState()
            }
        }
    }
}
