// Stand-in: part of a small local server that takes the place of the app's real servers (which can't be
// had) in tests and local runs. Not the app's code. The deli's order-ahead: an order of deli products for
// pickup at a store with a deli, at one of the store's pickup slots.
package standin.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** A deli order placed ahead: what the user ordered, where and when it is picked up. */
class DeliOrder(val orderId: String, val userId: String, val storeNumber: String, val slotId: Int, val phone: String?,
                var items: List<Line>, var total: Double, var status: String = "SUBMITTED")

object DeliOperations {
    val handlers: Map<String, (Call) -> JsonObject> = mapOf(
        "placedeliorder" to ::placeDeliOrder,
        "removedeliorderitem" to ::removeDeliOrderItem,
    )

    /** placeDeliOrder(storeNumber, slotId, phone, productIds, quantities): the order, priced by the store's prices; it takes a place of the slot. */
    private fun placeDeliOrder(c: Call): JsonObject {
        val user = c.signedIn()
        val store = c.db.stores.firstOrNull { it.storeNumber == c.str("storeNumber") }
            ?: throw GraphQlError("No store ${c.str("storeNumber")}", "STORE_NOT_FOUND")
        if (!store.hasDeli) throw GraphQlError("${store.name} takes no deli orders", "DELI_NOT_AVAILABLE")
        val slot = store.slots.firstOrNull { it.id == c.int("slotId") && it.serviceType == "P" }
            ?: throw GraphQlError("This pickup time is not available", "SLOT_NOT_FOUND")
        if (slot.capacity <= 0) throw GraphQlError("This pickup time is full", "SLOT_FULL")
        val ids = c.list("productIds")?.map { it.jsonPrimitive.content }.orEmpty()
        val quantities = c.list("quantities")?.map { it.jsonPrimitive.intOrNull ?: 0 }.orEmpty()
        if (ids.isEmpty() || ids.size != quantities.size || quantities.any { it <= 0 }) {
            throw GraphQlError("The order has no items", "EMPTY_ORDER")
        }
        val lines = ids.zip(quantities).map { (id, quantity) ->
            val product = c.db.product(id) ?: throw GraphQlError("No product $id", "PRODUCT_NOT_FOUND")
            if (c.db.categories.firstOrNull { it.id == product.categoryId }?.name != "Deli") {
                throw GraphQlError("${product.name} is no deli product", "NOT_A_DELI_PRODUCT")
            }
            Line(id, quantity)
        }
        val order = DeliOrder("D" + c.db.newId(), user.userId, store.storeNumber, slot.id,
            c.str("phone")?.takeIf { it.isNotBlank() }, lines, c.db.subtotal(lines))
        c.db.deliOrders.add(order)
        slot.capacity--
        return buildJsonObject {
            putJsonObject("placeDeliOrder") {
                put("__typename", "DeliOrder")
                put("orderId", order.orderId); put("status", order.status); put("total", order.total)
            }
        }
    }

    /**
     * removeDeliOrderItem(orderId, productId): the user's submitted order without that product, priced again;
     * an order left with no product is cancelled, and its pickup time is free again.
     */
    private fun removeDeliOrderItem(c: Call): JsonObject {
        val user = c.signedIn()
        val order = c.db.deliOrders.firstOrNull { it.orderId == c.str("orderId") && it.userId == user.userId }
            ?: throw GraphQlError("No deli order ${c.str("orderId")}", "ORDER_NOT_FOUND")
        if (order.status != "SUBMITTED") throw GraphQlError("This order can no longer be changed", "ORDER_CLOSED")
        val left = order.items.filter { it.productId != c.str("productId") }
        if (left.size == order.items.size) throw GraphQlError("The order has no product ${c.str("productId")}", "ITEM_NOT_FOUND")
        order.items = left
        order.total = c.db.subtotal(left)
        if (left.isEmpty()) { order.status = "CANCELLED"; c.db.slot(order.slotId)?.let { it.capacity++ } }
        return buildJsonObject {
            putJsonObject("removeDeliOrderItem") {
                put("__typename", "DeliOrder")
                put("orderId", order.orderId); put("status", order.status); put("total", order.total)
            }
        }
    }
}
