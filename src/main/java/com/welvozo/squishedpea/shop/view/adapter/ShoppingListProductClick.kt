/*
 * Turns a two-argument callback into a call on the shopping list adapter's price or coupon handler
 * for one product. It passes the product id, both coupon ids, the two values and the position
 * fixed at creation.
 */
package com.welvozo.squishedpea.shop.view.adapter

import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.shop.data.model.ShoppingListData
import kotlin.jvm.functions.Function2

class ShoppingListProductClick(
    private val adapter: ShoppingListAdapter,
    private val product: ProductData,
    private val item: ShoppingListData,
    private val position: Int,
    private val type : Int
) : Function2<Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            // Type 0 calls onPriceClick and any other value calls onCouponClick. Missing coupon
            // ids become empty strings, and non-Int arguments throw on the cast.
            0 -> adapter.onPriceClick?.invoke(
                product.id,
                item.primaryCoupon?.id.orEmpty(),
                item.secondaryCoupon?.id.orEmpty(),
                p1 as Int,
                position,
                p2 as Int
            )
            else -> adapter.onCouponClick?.invoke(
                product.id,
                item.primaryCoupon?.id.orEmpty(),
                item.secondaryCoupon?.id.orEmpty(),
                p1 as Int,
                position,
                p2 as Int
            )
        }
    }

}
