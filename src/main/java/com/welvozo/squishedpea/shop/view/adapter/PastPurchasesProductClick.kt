/*
 * Turns a two-argument callback into a call on the adapter's price or coupon handler for one
 * past-purchase product row. The handler receives the product id, both coupon ids, the two
 * callback values and the row position.
 */
package com.welvozo.squishedpea.shop.view.adapter

import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import kotlin.jvm.functions.Function2

class PastPurchasesProductClick(
    private val adapter: PastPurchasesAdapter,
    private val product: ProductData,
    private val productItem: PastPurchasesListViewModel.DataItem.ProductItem,
    private val viewHolder: PastPurchasesAdapter.ProductViewHolder,
    private val type : Int
) : Function2<Any, Any, Unit> {
    /**
     * The position comes from the view holder when the callback runs, so it reflects moves made
     * since binding. A detached holder reports RecyclerView.NO_POSITION (-1).
     */
    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            // Type 0 goes to onPriceClick and any other value to onCouponClick. A missing coupon
            // becomes an empty string, and p1 or p2 that are not Int throw on the cast.
            0 -> adapter.onPriceClick?.invoke(
                product.id,
                productItem.primaryCoupon?.id.orEmpty(),
                productItem.secondaryCoupon?.id.orEmpty(),
                p1 as Int,
                viewHolder.absoluteAdapterPosition,
                p2 as Int
            )
            else -> adapter.onCouponClick?.invoke(
                product.id,
                productItem.primaryCoupon?.id.orEmpty(),
                productItem.secondaryCoupon?.id.orEmpty(),
                p1 as Int,
                viewHolder.absoluteAdapterPosition,
                p2 as Int
            )
        }
    }

}
