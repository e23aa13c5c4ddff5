/*
 * Handles an add-to-cart press on a search result card by flagging the item and sending the chosen
 * quantity and price to one of two adapter callbacks. Products of type 0 shown while prices are
 * visible reset the button and go to onItemAction with the bind-time position and unit label. All
 * other products go to onProductSelected with the holder's current position.
 */
package com.welvozo.squishedpea.listing.view.adapter

import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel

class AddToCartClickLambda(
    val productItem: ProductListViewModel.DataItem.ProductItem,
    val productData: ProductData,
    val adapter: SearchResultsAdapter,
    val binding: ItemProductResultBinding,
    val position: Int,
    val viewHolder: SearchResultsAdapter.ProductViewHolder
) : (Int, Int) -> Unit {
    override fun invoke(quantity: Int, price: Int) {
        // Set before branching, so the flag is raised whichever path runs, even when the chosen
        // callback is null.
        productItem.addToCartClicked = true

        val productType = productData.productType

        when {
            productType == 0 && adapter.isPriceVisible -> {
                binding.addToCartButton.resetState()

                // Absent coupons are sent as empty strings, and this path uses the position
                // captured when the lambda was built, not absoluteAdapterPosition.
                adapter.onItemAction?.invoke(
                    productData.productId,
                    productItem.primaryCoupon?.couponId ?: "",
                    productItem.secondaryCoupon?.couponId ?: "",
                    quantity,
                    position,
                    price,
                    productData.unitLabel
                )
            }

            else -> {

                adapter.onProductSelected?.invoke(
                    productData.productId,
                    productItem.primaryCoupon?.couponId ?: "",
                    productItem.secondaryCoupon?.couponId ?: "",
                    quantity,
                    viewHolder.absoluteAdapterPosition,
                    price
                )
            }
        }
    }
}
