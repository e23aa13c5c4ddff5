package com.welvozo.squishedpea.timeslot.view

import android.view.View
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The address confirmation dialog's cancel (0), back (1) and close (2) buttons: each closes the
 * dialog without confirming the address.
 */
@ExperimentalCoroutinesApi
class ClickHandler(
    private val fragment: DeliveryAddressConfirmationFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0, 1, 2 -> fragment.dismiss()
            else -> fragment.dismiss()
        }
    }
}
