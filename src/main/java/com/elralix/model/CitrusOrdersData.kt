/*
 * Wraps a list of orders as a single immutable value.
 */
package com.elralix.model

data class CitrusOrdersData(
    val orders: List<CitrusOrder>
)
