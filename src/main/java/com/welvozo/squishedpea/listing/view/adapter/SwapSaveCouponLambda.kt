/*
 * Handles the swap-and-save control of a search result row, reporting each quantity and price to
 * onWeightChanged with the product, its coupon ids and the holder's current adapter position.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.View
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel

class SwapSaveCouponLambda(
    val binding: ItemProductResultBinding,
    val adapter: SearchResultsAdapter,
    val productData: ProductData,
    val productItem: ProductListViewModel.DataItem.ProductItem,
    val viewHolder: SearchResultsAdapter.ProductViewHolder
) : (Int, Int) -> Unit {
    override fun invoke(quantity: Int, price: Int) {
        // Only a quantity of exactly 1 hides the swap-save container, and other quantities leave
        // its visibility unchanged. The callback below runs in both cases.
        if (quantity == 1) {
            binding.clSwapSave.visibility = View.GONE
        }

        adapter.onWeightChanged?.invoke(
            productData.productId,
            productItem.primaryCoupon?.couponId ?: "",
            productItem.secondaryCoupon?.couponId ?: "",
            quantity,
            viewHolder.absoluteAdapterPosition,
            price
        )
    }
}
