/*
 * Holds a LastOrderItemsView and a caseId given at construction. onClick branches on caseId, but
 * neither branch reads the stored view or the clicked View.
 */
package com.welvozo.squishedpea.home.ui

import android.view.View

class LastOrderItemsClickListener(
    private val view: LastOrderItemsView,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Neither click case performs any action.
        when (caseId) {
            0 -> {
            }

            else -> {
            }
        }
    }
}
