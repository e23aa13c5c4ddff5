/*
 * Forwards quantity and price from a product row in the BMSM detail list, choosing
 * onProductSelected for branch 0 and onWeightChanged for any other value.
 */
package com.welvozo.squishedpea.listing.view.adapter

import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel

class BmsmCouponClickLambda(
    val viewHolder: BmsmDetailProductAdapter.ProductViewHolder,
    val productData: ProductData,
    val productItem: ProductListViewModel.DataItem.ProductItem,
    val branch: Int
) : (Int, Int) -> Unit {
    override fun invoke(quantity: Int, price: Int) {
        when (branch) {
            0 -> {

                // The adapter is reached through the view holder rather than held here. The
                // position is read from absoluteAdapterPosition when the click happens.
                viewHolder.adapter.onProductSelected?.invoke(
                    productData.productId,
                    productItem.primaryCoupon?.couponId ?: "",
                    productItem.secondaryCoupon?.couponId ?: "",
                    quantity,
                    viewHolder.absoluteAdapterPosition,
                    price
                )
            }
            else -> {

                // Same argument list as the branch above, with null coupons sent as empty strings.
                viewHolder.adapter.onWeightChanged?.invoke(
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
