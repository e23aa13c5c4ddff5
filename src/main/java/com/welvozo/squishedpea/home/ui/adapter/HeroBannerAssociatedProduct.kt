package com.welvozo.squishedpea.home.ui.adapter

/**
 * A product shown under a hero banner, with its prices and the quantity already in the cart.
 */
data class HeroBannerAssociatedProduct(
    val productId: String,
    val name: String?,
    val isOnSale: Boolean,
    val price: Double,
    val regularPrice: Double?,
    val salePrice: Double,
    val quantity: Int?,
    val image: Image,
    val hasCoupon: Boolean,
    val coupons: List<Coupon>
) {
    data class Image(val url: String?)

    /** A coupon on the product, by its code. */
    data class Coupon(val code: String)
}
