/*
 * Forwards quantity button clicks from a past-purchase card to the holder's onCouponClicked,
 * passing the product id, the clicked position and index, the item, and a flag that is true for
 * kind 0 and false for any other kind.
 */
package com.welvozo.squishedpea.home.ui.adapter

import com.welvozo.squishedpea.databinding.ItemPortraitProductResultBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel

class AddToCartClickHandler(private val holder: PastPurchaseCarouselAdapter.ProductViewHolder, private val binding: ItemPortraitProductResultBinding, private val productData: ProductData, private val productItem: PastPurchasesListViewModel.DataItem.ProductItem, private val kind: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Both arguments must be Int; a null or non-Int value throws on the casts.
     */
    override fun invoke(position: Any?, index: Any?) {
        when (kind) {
            0 -> {
                val position = position as Int
                holder.onCouponClicked(productData.productId, position, productItem, true, index as Int)
            }
            else -> {
                val position = position as Int
                holder.onCouponClicked(productData.productId, position, productItem, false, index as Int)
            }
        }
    }
}
