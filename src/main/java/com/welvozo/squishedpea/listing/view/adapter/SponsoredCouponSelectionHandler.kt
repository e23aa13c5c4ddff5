/*
 * Turns a coupon tap on a sponsored product card into a call to the adapter's apply or remove
 * callback. The mode chosen at construction picks which one. The card's adapter position is read
 * only when the tap arrives.
 */
package com.welvozo.squishedpea.listing.view.adapter

import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData

class SponsoredCouponSelectionHandler (
    private val adapter: SponsoredProductAdapter,
    private val product: ProductData,
    private val sponsoredData: ProductSponsoredData,
    private val viewHolder: SponsoredProductAdapter.SponsoredCardViewHolder,
    private val mode: Int,
) : (Int, Int) -> Unit {
    override fun invoke(position: Int, couponType: Int) {
        // Mode 0 applies and any other value removes. A missing coupon is sent as an empty id, and
        // a null callback makes the tap do nothing.
        if (mode == 0) {
            adapter.onCouponApplied?.invoke(
                product.id,
                sponsoredData.primaryCoupon?.id ?: "",
                sponsoredData.secondaryCoupon?.id ?: "",
                position,
                viewHolder.absoluteAdapterPosition,
                couponType
            )
        } else {
            adapter.onCouponRemoved?.invoke(
                product.id,
                sponsoredData.primaryCoupon?.id ?: "",
                sponsoredData.secondaryCoupon?.id ?: "",
                position,
                viewHolder.absoluteAdapterPosition,
                couponType
            )
        }
    }
}
