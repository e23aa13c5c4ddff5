package com.welvozo.squishedpea.save.view.adapter

import androidx.recyclerview.widget.DiffUtil

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A diff callback for coupon card items in a list; every pair of items is treated as the same.
 */
@ExperimentalCoroutinesApi
internal class CouponsDifCallback : DiffUtil.ItemCallback<WeeklyAdsClipCouponAdapter.CouponCardViewHolder>() {

    /**
     * Both checks return true, so DiffUtil treats any two holders as the same item with unchanged
     * contents. It dispatches no change updates for them.
     */
    override fun areItemsTheSame(oldItem: WeeklyAdsClipCouponAdapter.CouponCardViewHolder, newItem: WeeklyAdsClipCouponAdapter.CouponCardViewHolder): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: WeeklyAdsClipCouponAdapter.CouponCardViewHolder, newItem: WeeklyAdsClipCouponAdapter.CouponCardViewHolder) : Boolean {
        return true
    }
}
