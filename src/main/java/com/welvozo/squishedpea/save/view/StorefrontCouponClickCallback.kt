/*
 * Handles a coupon tap by opening the coupon-details deep link through the fragment and then
 * collapsing the fragment's bottom sheet.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri

class StorefrontCouponClickCallback(private val storefrontFragment: StorefrontFragment) :
    CouponClickCallback {

    override fun onCouponClick(couponId: String) {
        storefrontFragment.navigateToUri(
            DeeplinkConstant.couponDetailsUri(couponId),
            null
        )
        storefrontFragment.collapseBottomSheet()
    }

}
