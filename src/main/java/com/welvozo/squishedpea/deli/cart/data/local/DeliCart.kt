package com.welvozo.squishedpea.deli.cart.data.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvozo.squishedpea.GetTimeSlotsQuery
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The deli order being put together ahead: its products with their quantities and the pickup slot
 * picked for it. One for the app, so the deli screens and the deli activity's cart badge share it.
 */
@Singleton
class DeliCart @Inject constructor() {

    private val mutableItems = MutableLiveData<List<DeliCartItem>>(emptyList())

    /** The products in the cart, in the order they were first added. */
    val items: LiveData<List<DeliCartItem>> = mutableItems

    private val mutableCount = MutableLiveData<Int?>(null)

    /** How many pieces the cart holds (the badge's number); null for an empty cart. */
    val count: LiveData<Int?> = mutableCount

    /** The pickup slot picked for the order, null until one is picked. */
    var pickupSlot: GetTimeSlotsQuery.Slot? = null

    /** The id the server gave the last order placed ahead, null before one is placed. */
    var placedOrderId: String? = null

    private val mutablePlacedItems = MutableLiveData<List<DeliCartItem>>(emptyList())

    /** The items of the last order placed ahead, as the server keeps them (the update-order screen's rows). */
    val placedItems: LiveData<List<DeliCartItem>> = mutablePlacedItems

    /** Keeps the order the server placed (or changed) under [orderId] with its [items]. */
    fun keepPlacedOrder(orderId: String, items: List<DeliCartItem>) {
        placedOrderId = orderId
        mutablePlacedItems.value = items
    }

    /** Adds one of the product; a product already in the cart gets its quantity raised by one. */
    fun add(productId: String, name: String, price: Double) {
        val current = mutableItems.value.orEmpty()
        val existing = current.firstOrNull { it.productId == productId }
        publish(
            if (existing == null) current + DeliCartItem(productId, name, 1, price)
            else current.map { if (it.productId == productId) it.copy(quantity = it.quantity + 1) else it }
        )
    }

    /** Empties the cart once its order is placed. */
    fun clear() {
        publish(emptyList())
    }

    private fun publish(list: List<DeliCartItem>) {
        mutableItems.value = list
        mutableCount.value = list.sumOf { it.quantity }.takeIf { it > 0 }
    }
}
