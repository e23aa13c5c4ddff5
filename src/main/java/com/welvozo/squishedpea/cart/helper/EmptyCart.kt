package com.welvozo.squishedpea.cart.helper

/**
 * The empty-cart event's values, as CartFragment.trackEmptyCart collects them.
 */
data class EmptyCart(
    val contentType: String,
    val basketId: String,
    val action: String,
    val linkSiteLocation: String,
    val siteLocation: String,
    val storeNumber: String
)
