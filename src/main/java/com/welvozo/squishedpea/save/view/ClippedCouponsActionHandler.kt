/*
 * Handles list-item callbacks on the clipped coupons screen. Each instance is bound to one action
 * code and casts the item to a coupon data item and the position to Int. Code 0 selects the
 * coupon, opens its details deep link and records an analytics selection. Codes 1 and 2 remove or
 * add the coupon through the view model. Any other code acts on the clip state, clipping an
 * unclipped coupon and sending a clip event, or opening details for a clipped one. Selection, list
 * and clip calls are skipped when the coupon id is null.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateToUri

/**
 * A recycler view adapter click listener for handling actions
 */
class ClippedCouponsActionHandler(
    val fragment: ClippedCouponsFragment, val action: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(item: Any?, position: Any?) {
        when (action) {
            // Analytics is sent even when the id is null and no navigation happens.
            0 -> {
                //Clipped coupons screen
                val couponItem = item as CouponDataItem.CouponItem
                val index = position as Int
                couponItem.id?.let { couponId ->
                    fragment.viewModel.selectCoupon(couponId, index, couponItem.clipState)
                    fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(couponId), null)
                }
                //Analytics
                val linkName = fragment.getString(R.string.qa_save_barcode)
                // previousState joins three localized strings with " - " separators, giving the
                // form A - B - C.
                val previousState = "${fragment.getString(R.string.save_1)} - ${fragment.getString(R.string.save_coupons)} - ${fragment.getString(
                    R.string.clipped
                )}"
                val currentScreen = fragment.viewModel.currentScreenName()
                val screenName = fragment.getString(R.string.clipped)
                // The local values map onto differently named parameters: previousState goes to
                // locationId, linkName to siteLocation, currentScreen to listItemName and
                // screenName to screenClass.
                CouponAnalyticsHelper.trackCouponDataSelect(
                    couponItems = couponItem,
                    index = index,
                    locationId = previousState,
                    siteLocation = linkName,
                    listItemName = currentScreen,
                    screenClass = screenName,
                    response = ""
                )
            }
            1 -> {
                val couponItem = item as CouponDataItem.CouponItem
                val index = position as Int
                couponItem.id?.let { id ->
                    fragment.viewModel.removeFromList(index, id)
                }
            }
            2 -> {
                val couponItem = item as CouponDataItem.CouponItem
                val index = position as Int
                couponItem.id?.let { id ->
                    fragment.viewModel.addToList(index, id)
                }
            }
            else -> {
                val couponItem = item as CouponDataItem.CouponItem
                val index = position as Int
                // Clip states without a branch, such as Loading, fall to the empty else and do
                // nothing.
                when (couponItem.clipState) {
                    CouponClipState.UnClipped -> {
                        // Uses CouponType.CLIPPEDCOUPON, with the data item as the fourth argument
                        // and null as the fifth.
                        couponItem.id?.let { couponId ->
                            fragment.viewModel.clipCoupon(
                                CouponType.CLIPPEDCOUPON, couponId, index, couponItem, null
                            )
                        }
                        // The clip event carries the activity's package name, version name and
                        // version code. It is sent even when the id is null, and requireActivity
                        // throws if the fragment is not attached.
                        fragment.epsilonViewModel.sendEvent(
                            "couponclip",
                            fragment.requireActivity().packageName,
                            Utility.getAppVersionName(fragment.requireActivity()),
                            Utility.getAppVersionCode(fragment.requireActivity())
                        )
                    }

                    // Both clipped states select the coupon and open the same details deep link
                    // that code 0 uses.
                    CouponClipState.ClippedWithoutProducts -> {
                        couponItem.id?.let { couponId ->
                            fragment.viewModel.selectCoupon(couponId, index, couponItem.clipState)
                            fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(couponId), null)
                        }
                    }

                    CouponClipState.ClippedWithProducts -> {
                        couponItem.id?.let { couponId ->
                            fragment.viewModel.selectCoupon(couponId, index, couponItem.clipState)
                            fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(couponId), null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
