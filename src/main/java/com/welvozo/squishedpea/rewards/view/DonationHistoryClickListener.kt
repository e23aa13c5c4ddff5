/*
 * Click listener for the donation history screen: whatever the caseIndex, including 0, a click
 * calls popBackStackToDefault on the owning fragment.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class DonationHistoryClickListener (val fragment: DonationHistoryFragment, val caseIndex: Int):
        View.OnClickListener {

    override fun onClick(view: View) {
        return  when (caseIndex) {
            0 -> fragment.popBackStackToDefault()
            else -> fragment.popBackStackToDefault()
        }
    }
}
