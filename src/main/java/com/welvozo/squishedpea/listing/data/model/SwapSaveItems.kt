package com.welvozo.squishedpea.listing.data.model

import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel

/**
 * A product's swap-and-save offer as a list row or the swap sheet knows it: which row and section
 * it belongs to, the product's price and quantity, and the cheaper alternatives' prices against
 * the base price.
 */
data class SwapSaveItems(
    val formattedId: String = "",
    val position: Int = 0,
    val sectionPosition: Int = 0,
    val price: Double = 0.0,
    val name: String = "",
    val quantity: Int = 0,
    val isSwapAvailable: Boolean = false,
    val basePrice: Double? = null,
    val prices: List<Double>? = null,
    val couponId: String = "",
    val bmsmId: String = "",
    /** The product shown and the cheaper one offered in its place. */
    val originalProductId: String = "",
    val swapProductId: String = "",
    /** The rows the swap sheet lists. */
    val products: List<ProductListViewModel.DataItem>? = null
) {
    /** A row's chosen swap: the product, its coupon and buy-more-save-more ids, quantity and row. */
    constructor(prodId: String, couponId: String, bmsmId: String, quantity: Int, index: Int) :
        this(formattedId = prodId, position = index, quantity = quantity, couponId = couponId, bmsmId = bmsmId)

    /** The cheaper product as a number (0 when there is none), which the swap sheet marks selected. */
    val swapProducts: Int
        get() = swapProductId.toIntOrNull() ?: 0

    /** The row the offer was opened from. */
    val originalProduct: Int
        get() = position
}
