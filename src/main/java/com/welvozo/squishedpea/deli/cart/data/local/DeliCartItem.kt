package com.welvozo.squishedpea.deli.cart.data.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A deli product in the deli cart, with the quantity ordered and its unit price.
 */
@Parcelize
data class DeliCartItem(
    val productId: String,
    val name: String,
    val quantity: Int,
    val price: Double
) : Parcelable {
    /** The row's id in an order: the product's, as an order holds each product once. */
    val itemId: String get() = productId
}
