/*
 * Sends a click on the donation success screen to logDonationSuccess: case 0 passes the
 * continue-shopping label, and any other case index passes the rewards label.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.R

class CharityDonationSuccessClickListener(
    private val fragment: CharityDonationSuccessFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (caseIndex != 0) {
            fragment.logDonationSuccess(fragment.getString(R.string.rewards))
        } else {
            fragment.logDonationSuccess(fragment.getString(R.string.continue_shopping))
        }
    }
}
