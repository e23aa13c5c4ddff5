/*
 * Pairs an OrderableWhenCondition with a string value; both are required when decoding.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressionPredicate(
    val condition: OrderableWhenCondition,
    val value: String
)
