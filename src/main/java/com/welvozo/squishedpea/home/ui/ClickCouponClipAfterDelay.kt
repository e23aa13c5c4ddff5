/*
 * Waits three seconds, then moves accessibility focus to the clip button wrapper of the coupon
 * tile at the given adapter position in the home coupon carousel, doing nothing if the binding,
 * list or adapter is null.
 */
package com.welvozo.squishedpea.home.ui

import android.view.accessibility.AccessibilityNodeInfo
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter
import kotlinx.coroutines.delay

suspend fun HomeFragment.clickCouponClipAfterDelay(position: Int) {
    delay(3000)
    _binding?.contentHome?.couponCarousel?.rvCoupons?.apply {
        adapter?.let { couponAdapter ->
            for (i in 0 until couponAdapter.itemCount) {
                // Returns null for positions that are not laid out, so off-screen tiles are
                // skipped.
                val vh = findViewHolderForAdapterPosition(i)
                if (vh != null && vh.itemViewType != -1) {
                    if (i == position)
                        (vh as CouponListHorizontalAdapter.CouponViewHolder).binding.wrapperClipButton
                            .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }
}
