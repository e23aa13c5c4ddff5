/*
 * Serializable pairing of a condition with a string value; both fields are required, since neither
 * has a default.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PositionPredicate(
    val condition: OrderableWhenCondition,
    val value: String
)
