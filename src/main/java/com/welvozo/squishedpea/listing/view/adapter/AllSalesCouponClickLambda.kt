/*
 * Routes quantity and price changes from an all-sales card to the adapter, so the same card can
 * report a product selection or a weight change.
 */
package com.welvozo.squishedpea.listing.view.adapter

import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel

/**
 * Forwards the product and coupon ids of an all-sales card to the adapter callback picked by [branch].
 */
class AllSalesCouponClickLambda(
    val adapter: AllSalesHorizontalAdapter,
    val productData: ProductData,
    val productItem: ProductListViewModel.DataItem.ProductItem,
    val viewHolder: AllSalesHorizontalAdapter.AllSalesHorizontalCardViewHolder,
    val branch: Int
) : (Int, Int) -> Unit {
    /**
     * Both callbacks get the same arguments: absent coupons become empty strings, and the position
     * is read from absoluteAdapterPosition at click time, so it follows moves made after binding.
     * A null callback drops the event.
     */
    override fun invoke(quantity: Int, price: Int) {
        when (branch) {
            0 -> {

                adapter.onProductSelected?.invoke(
                    productData.productId,
                    productItem.primaryCoupon?.couponId ?: "",
                    productItem.secondaryCoupon?.couponId ?: "",
                    quantity,
                    viewHolder.absoluteAdapterPosition,
                    price
                )
            }
            else -> {

                // Any branch other than 0, such as 1 or -1, lands here.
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
    }
}
