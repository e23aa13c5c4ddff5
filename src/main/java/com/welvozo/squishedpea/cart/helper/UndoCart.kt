/*
 * Carries the string fields of an undo of a cart removal; action defaults to the "undo remove from
 * cart" label.
 */
package com.welvozo.squishedpea.cart.helper

data class UndoCart(
    val contentType: String,
    val basketId: String,
    val transactionId: String,
    val action: String = "undo remove from cart",
    val item: String,
    val siteLocation: String,
    val storeNumber: String
)
