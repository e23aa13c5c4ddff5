/*
 * Decides how DiffUtil matches and compares YML product cards: items are the same card when their
 * product ids match, and their contents count as unchanged only if every listed field matches.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.listing.data.model.ProductYMLData

internal class YMLCardDiffCallback : DiffUtil.ItemCallback<ProductYMLData>() {

    override fun areItemsTheSame(
        oldItem: ProductYMLData,
        newItem: ProductYMLData,
    ): Boolean = oldItem.product.id == newItem.product.id

    override fun areContentsTheSame(
        oldItem: ProductYMLData,
        newItem: ProductYMLData,
    ): Boolean {
        // Null coupons compare equal through the safe calls, so two items both missing a coupon
        // pass those checks. The === checks need the very same objects, so a rebuilt product or
        // coupon with identical fields still counts as changed and the card is rebound.
        return oldItem.product.id == newItem.product.id &&
            oldItem.product.quantity == newItem.product.quantity &&
            oldItem.stockState == newItem.stockState &&
            oldItem.primaryCoupon?.fulfillmentState == newItem.primaryCoupon?.fulfillmentState &&
            oldItem.primaryCoupon?.clipState == newItem.primaryCoupon?.clipState &&
            oldItem.secondaryCoupon?.fulfillmentState == newItem.secondaryCoupon?.fulfillmentState &&
            oldItem.secondaryCoupon?.clipState == newItem.secondaryCoupon?.clipState &&
            oldItem.product.availableCoupons?.firstOrNull()?.isClipped ==
            newItem.product.availableCoupons?.firstOrNull()?.isClipped &&
            oldItem.primaryCoupon === newItem.primaryCoupon &&
            oldItem.secondaryCoupon === newItem.secondaryCoupon &&
            oldItem.product === newItem.product &&
            oldItem.shoppingListState == newItem.shoppingListState
    }
}
