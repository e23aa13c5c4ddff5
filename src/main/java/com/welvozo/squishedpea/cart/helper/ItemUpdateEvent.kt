/*
 * Carries the string fields of an item update event; contentType, result and type default to
 * empty, so callers may omit them.
 */
package com.welvozo.squishedpea.cart.helper

data class ItemUpdateEvent(
    val contentType: String = "",
    val basketId: String,
    val transactionId: String,
    val action: String,
    val result: String = "",
    val siteLocation: String,
    val item: String,
    val storeNumber: String,
    val type: String = ""
)
