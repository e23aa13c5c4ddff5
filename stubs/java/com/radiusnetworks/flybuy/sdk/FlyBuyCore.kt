// Stand-in for the curbside-pickup SDK's entry point, written from the app's calls. It keeps its
// customer and orders in memory and answers at once: a customer exists once created or logged in with
// a token it issued; orders are those the host (or a test) adds with orders.add, found by redemption
// code and claimed by the current customer; the customer state of an order changes on request.
package com.radiusnetworks.flybuy.sdk

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions

object FlyBuyCore {

    val customer = CustomerManager()
    val orders = OrdersManager()

    class CustomerManager {
        private val issued: MutableMap<String, Customer> = linkedMapOf()
        private var nextId = 1

        var current: Customer? = null
            private set

        fun create(info: CustomerInfo, termsOfService: Boolean, ageVerification: Boolean, callback: (Customer?, SdkError?) -> Unit) {
            if (!termsOfService || !ageVerification) {
                callback(null, SdkError("TERMS_NOT_ACCEPTED", "The terms must be accepted"))
                return
            }
            val id = nextId++
            val created = Customer(id, info.name, info.phone, info.carType, info.carColor, info.licensePlate,
                "standin-customer-$id", "2024-01-01T00:00:00Z")
            issued[created.token] = created
            current = created
            callback(created, null)
        }

        fun loginWithToken(token: String, callback: (Customer?, SdkError?) -> Unit) {
            val found = issued[token]
            if (found == null) {
                callback(null, SdkError("INVALID_TOKEN", "The customer could not be logged in"))
            } else {
                current = found
                callback(found, null)
            }
        }

        fun update(info: CustomerInfo, callback: (Customer?, SdkError?) -> Unit) {
            val old = current
            if (old == null) {
                callback(null, SdkError("NO_CUSTOMER", "No customer is logged in"))
                return
            }
            val updated = old.copy(name = info.name, phone = info.phone, carType = info.carType,
                carColor = info.carColor, licensePlate = info.licensePlate)
            issued[updated.token] = updated
            current = updated
            callback(updated, null)
        }

        fun logout() {
            current = null
        }
    }

    class OrdersManager {
        private val known: MutableList<Order> = mutableListOf()

        /** All orders of the current customer. */
        val all: List<Order>
            get() = customer.current?.let { c -> known.filter { it.customerId == c.id.toString() } } ?: emptyList()

        /** The current customer's orders that are not completed. */
        val open: List<Order>
            get() = all.filter { it.customerState != "completed" }

        /** Adds an order the store created (found by its redemption code until claimed). */
        fun add(order: Order) {
            known.removeAll { it.id == order.id }
            known.add(order)
        }

        fun fetch(callback: (List<Order>?, SdkError?) -> Unit) {
            if (customer.current == null) callback(null, SdkError("NO_CUSTOMER", "No customer is logged in"))
            else callback(all, null)
        }

        fun fetch(redemptionCode: String, callback: (Order?, SdkError?) -> Unit) {
            val order = known.firstOrNull { it.redemptionCode == redemptionCode }
            if (order == null) callback(null, SdkError("NOT_FOUND", "No order has this redemption code"))
            else callback(order, null)
        }

        fun claim(redemptionCode: String, options: OrderOptions, callback: (Order?, SdkError?) -> Unit) {
            val current = customer.current
            val order = known.firstOrNull { it.redemptionCode == redemptionCode }
            when {
                current == null -> callback(null, SdkError("NO_CUSTOMER", "No customer is logged in"))
                order == null -> callback(null, SdkError("NOT_FOUND", "No order has this redemption code"))
                else -> {
                    order.customerId = current.id.toString()
                    order.customer = options.customerInfo
                    if (order.customerState == null) order.customerState = "created"
                    callback(order, null)
                }
            }
        }

        fun updateCustomerState(orderId: Int, customerState: String, callback: (Order?, SdkError?) -> Unit) {
            val order = all.firstOrNull { it.id == orderId }
            if (order == null) {
                callback(null, SdkError("NOT_FOUND", "The order could not be found"))
            } else {
                order.customerState = customerState
                callback(order, null)
            }
        }
    }
}
