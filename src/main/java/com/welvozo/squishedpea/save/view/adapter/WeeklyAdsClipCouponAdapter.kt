/*
 * Sets up a coupon card adapter that only subclasses can create, since its constructor is
 * protected, and whose row count, creation and binding they cannot change. It reports zero rows
 * whatever list is submitted, so RecyclerView never creates or binds a row through it. The card
 * holder exposes the coupon image, expiry, details, product name and clip button, and the list
 * elements are the holder type itself, compared by NullDiffUtil.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.BtnPdpCouponClipBinding
import com.welvozo.squishedpea.databinding.ItemWeeklyAdsCouponsBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
open class WeeklyAdsClipCouponAdapter protected constructor() :
    ListAdapter<WeeklyAdsClipCouponAdapter.CouponCardViewHolder, WeeklyAdsClipCouponAdapter.CouponCardViewHolder>(
        NullDiffUtil
    ) {

    /**
     * Being final, the count stays 0 for every subclass; submitList still stores the list in
     * currentList, but no row is laid out for it.
     */
    final override fun getItemCount(): Int {
        return 0
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCardViewHolder {
        return CouponCardViewHolder(
            ItemWeeklyAdsCouponsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Throws NullPointerException whenever called; RecyclerView does not call it while
     * getItemCount returns 0.
     */
    final override fun onBindViewHolder(holder: CouponCardViewHolder, position: Int) {
        throw NullPointerException()
    }


    /**
     * The views are copied into fields at construction and the binding itself is not kept, so only
     * these five are reachable from the holder.
     */
    inner class CouponCardViewHolder(binding: ItemWeeklyAdsCouponsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val imgCoupon: AppCompatImageView = binding.imgCoupon
        val txtCouponExpireDate: AppCompatTextView = binding.txtCouponExpireDate
        val txtCouponDetails: AppCompatTextView = binding.txtCouponDetails
        val txtProductName: AppCompatTextView = binding.txtProductName
        val includeCouponClipButton: BtnPdpCouponClipBinding = binding.includeCouponClipButton
    }

    // Item callback that never reports items or contents as the same
    private object NullDiffUtil : DiffUtil.ItemCallback<CouponCardViewHolder>() {
        /**
         * With both checks false, each submitted list is treated as all removals of the old
         * elements and all insertions of the new ones; a two-item list replacing another gives 2
         * removals and 2 inserts.
         */
        override fun areItemsTheSame(
            oldItem: CouponCardViewHolder,
            newItem: CouponCardViewHolder
        ) = false

        override fun areContentsTheSame(
            oldItem: CouponCardViewHolder,
            newItem: CouponCardViewHolder
        ) = false
    }
}
