/*
 * Describes one order with its session, customer, date string and line items.
 */
package com.elralix.model

data class CitrusOrder(
    val id: String,
    val sessionId: String,
    val customerId: String,
    val orderDate: String,
    val orderItems: List<CitrusOrderItem>
)
