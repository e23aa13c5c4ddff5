/*
 * Relays a coupon action from a YML product card to its view holder's dispatchCouponAction, along
 * with the product id and that product's YML data. The mode fixed at construction picks the
 * boolean flag.
 */
package com.welvozo.squishedpea.listing.view.adapter

import com.welvozo.squishedpea.databinding.ItemPdpYmlProductBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductYMLData

class YmlAddToCartHandler(
    private val viewHolder: YMLProductAdapter.YMLCardViewHolder,
    private val binding: ItemPdpYmlProductBinding,
    private val product: ProductData,
    private val productYmlData: ProductYMLData,
    private val mode: Int,
) : (Int, Int) -> Unit {
    override fun invoke(incrementAction: Int, type: Int) {
        // Mode 0 sends true as the fourth argument and every other mode sends false; the other
        // arguments are passed unchanged.
        if (mode == 0) {
            viewHolder.dispatchCouponAction(
                product.id,
                incrementAction,
                productYmlData,
                true,
                type
            )
        } else {
            viewHolder.dispatchCouponAction(
                product.id,
                incrementAction,
                productYmlData,
                false,
                type
            )
        }
    }
}
