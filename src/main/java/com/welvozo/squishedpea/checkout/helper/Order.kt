package com.welvozo.squishedpea.checkout.helper

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The shopper's current order, shared by the whole app: the cart, checkout, time slots and order
 * status read its ids from here. Both stay null until an order is started.
 */
@Singleton
class Order @Inject constructor() {
    var orderId: String? = null

    var basketId: String? = null
}
