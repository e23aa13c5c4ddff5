package com.welvozo.squishedpea.listing.data.model

import com.welvozo.squishedpea.fragment.CartDetails

/**
 * Whether the cart already holds as many of product [productId] as one order may: the product
 * cards' limit ([ProductData.maxQuantity]'s default, 99). A cart not loaded yet has reached no limit.
 */
fun CartDetails?.isQuantityLimitReached(productId: String): Boolean {
    val item = this?.items?.firstOrNull { it?.productId?.toString() == productId } ?: return false
    return (item.quantity ?: 0) >= ProductData().maxQuantity
}
