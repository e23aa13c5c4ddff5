/*
 * Handles button clicks on the product restriction bottom sheet. Mode 0 only closes the sheet. Any
 * other mode first opens the time slot selector deep link for the fragment's service location and
 * service type, then closes the sheet.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri

// mode 0 only dismisses the sheet, any other mode opens the time slot selector first
class RestrictionSheetClickListener(
    private val fragment: ProductRestrictionBottomSheetFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                // A null serviceLocationId is passed as an empty string. The link is opened before
                // the sheet is dismissed.
                fragment.navigateToUri(
                    DeeplinkConstant.timeSlotSelectorUri("", fragment.serviceLocationId ?: "", "", fragment.serviceType),
                    null
                )
                fragment.dismiss()
            }
        }
    }

}
