/*
 * Holds one order line: gtin, quantity, unit price and the total after discounts.
 */
package com.elralix.model

data class CitrusOrderItem(
    val gtin: String,
    val quantity: Int,
    val regularUnitPrice: Double,
    val totalOrderItemPriceAfterDiscounts: Double
)
