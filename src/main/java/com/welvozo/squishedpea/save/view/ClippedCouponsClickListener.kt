/*
 * Routes a click by a case index fixed at construction: index 0 opens the all-coupons deep link,
 * and every other index pops the back stack to its default destination.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class ClippedCouponsClickListener(
    val fragment: ClippedCouponsFragment,
    val caseIndex: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                fragment.navigateToUri(DeeplinkConstant.allCouponsUri(), null)
            }
            else -> {
                fragment.popBackStackToDefault()
            }
        }
    }
}
